// 替身: 讯飞语音 SDK 的错误 SpeechError
package com.iflytek.cloud;

public class SpeechError extends Exception {
}

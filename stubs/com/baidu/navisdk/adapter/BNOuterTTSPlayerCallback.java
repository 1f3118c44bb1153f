// 替身: 百度导航 SDK 的外部语音播报回调 BNOuterTTSPlayerCallback
package com.baidu.navisdk.adapter;

public interface BNOuterTTSPlayerCallback {
}

// 替身: 百度语音识别服务 VoiceRecognitionService。只是代码指明的组件: Robolectric 下 Android 的语音识别是它的 shadow, 不会调到这里
package com.baidu.speech;

import android.content.Intent;
import android.speech.RecognitionService;

public class VoiceRecognitionService extends RecognitionService {

	@Override
	protected void onStartListening(Intent recognizerIntent, Callback listener) {
	}

	@Override
	protected void onCancel(Callback listener) {
	}

	@Override
	protected void onStopListening(Callback listener) {
	}
}

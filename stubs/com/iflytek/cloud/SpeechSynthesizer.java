// 替身: 讯飞语音 SDK 的语音合成 SpeechSynthesizer (不发声, 记下最后播报的文字)
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class SpeechSynthesizer {
	public static String lastSpoken;
	private final HashMap<String, String> params = new HashMap<>();

	// 创建后在主线程回调初始化成功 (0)
	public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onInit(0);
			}
		});
		return new SpeechSynthesizer();
	}

	public boolean setParameter(String key, String value) {
		params.put(key, value);
		return true;
	}

	public int startSpeaking(String text, final SynthesizerListener listener) {
		lastSpoken = text;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onSpeakBegin();
				listener.onCompleted(null);
			}
		});
		return 0;
	}
}

// 替身: 讯飞语音 SDK 的 SpeechUtility (登记 appid)
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
	private static String params;

	public static SpeechUtility createUtility(Context context, String appParams) {
		params = appParams;
		return new SpeechUtility();
	}
}

package com.mc.mctech.obd;

import com.baidu.navisdk.adapter.BNOuterTTSPlayerCallback;

// 导航语音播报回调
class TtsPlayerCallback implements BNOuterTTSPlayerCallback {
	final RoutePlanActivity activity;

	TtsPlayerCallback(RoutePlanActivity activity) {
		this.activity = activity;
	}
}

// 替身: 讯飞语音 SDK 的初始化回调 InitListener
package com.iflytek.cloud;

public interface InitListener {
	void onInit(int code);
}

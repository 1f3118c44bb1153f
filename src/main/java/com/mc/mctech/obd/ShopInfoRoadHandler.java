/*
 * Handler bound to the road shop-info activity whose handleMessage is empty, so every message sent
 * to it is ignored.
 */
package com.mc.mctech.obd;

import android.os.Handler;
import android.os.Message;

class ShopInfoRoadHandler extends Handler {
	final ShopInfoRoadActivity activity;

	ShopInfoRoadHandler(ShopInfoRoadActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
	}
}

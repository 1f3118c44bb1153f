package com.mc.mctech.obd;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that sets MyinfoActivity's authentication row. Message 0 makes the row clickable with
 * the verify label, message 1 locks it as verified, and other codes do nothing.
 */
class MyinfoStatusHandler extends Handler {
	final MyinfoActivity activity;

	MyinfoStatusHandler(MyinfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			this.activity.authLayout.setClickable(true);
			this.activity.tvcheck.setText("车辆认证");
			break;
		case 1:
			this.activity.authLayout.setClickable(false);
			this.activity.tvcheck.setText("已认证");
		}
	}
}

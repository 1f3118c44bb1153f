package com.mc.mctech.obd;

import android.os.Handler;
import android.os.Message;

class MyinfoStatusHandler extends Handler {
	final MyinfoActivity activity;

	MyinfoStatusHandler(MyinfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			this.activity.tvcheck.setText("已认证");
		}
	}
}

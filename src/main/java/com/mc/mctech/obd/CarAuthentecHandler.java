/*
 * Updates the verification screen from messages: 1 redraws the countdown, 2 and 2001 report
 * failures, and 200 reports success and opens MyinfoActivity.
 */
package com.mc.mctech.obd;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class CarAuthentecHandler extends Handler {
	final CarAuthentecActivity activity;

	CarAuthentecHandler(CarAuthentecActivity carAuthentecActivity) {
		this.activity = carAuthentecActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			int seconds = (Integer) msg.obj;
			// At zero the send button is re-enabled and counting stops, so later timer ticks post
			// nothing; for 5 the button reads "(5)".
			if (seconds < 1) {
				activity.sendCodeButton.setEnabled(true);
				activity.sendCodeButton.setText("获取");
				activity.counting = false;
				return;
			}
			activity.sendCodeButton.setText("(" + seconds + ")");
			break;
		case 2:
			Toast.makeText(activity, "获取失败", Toast.LENGTH_SHORT).show();
			break;
		case 200:
			Toast.makeText(activity, "验证成功", Toast.LENGTH_SHORT).show();

			Intent i = new Intent();
			i.setClass(activity, MyinfoActivity.class);
			activity.startActivity(i);
			break;
		case 2001:
			Toast.makeText(activity, "验证失败", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}

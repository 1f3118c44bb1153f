/*
 * Handles messages for the insurance screen: code 1 updates the fetch-code button from a countdown
 * value, codes 2 to 4 show toasts, and 3 also closes the screen.
 */
package com.mc.mctech.obd;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class InsuranceHandler extends Handler {

	final InsuranceActivity activity;
	
	InsuranceHandler(InsuranceActivity activity) {
		this.activity = activity;
	}

	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what) {
		case 1: // countdown
			// msg.obj must hold an Integer here, or the cast fails.
			int countdown = (Integer)msg.obj;
			// A value of 0 or less re-enables the button and clears isCounting, which stops the
			// countdown task's updates.
			if(countdown < 1) {
				activity.fetchCodeButton.setEnabled(true);	
				activity.fetchCodeButton.setText("获取");
				
				activity.isCounting = false;
			} else {
				activity.fetchCodeButton.setText("("+countdown+")");
			}
			break;
		case 2:
			Toast.makeText(activity, "获取验证码失败", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			Toast.makeText(activity, "信息保存成功", Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		case 4:
			Toast.makeText(activity, "信息保存失败", Toast.LENGTH_SHORT).show();
			break;
		}
	}

}

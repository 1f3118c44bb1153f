/*
 * Handler for the car-code screen, where message 1 makes the activity show the models for the
 * string carried in msg.obj.
 */
package com.mc.mctech.obd;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SelectCarCodeHandler extends Handler {
	final SelectCarCodeActivity activity;

	SelectCarCodeHandler(SelectCarCodeActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		// An empty msg.obj shows the error toast first, and the switch still runs afterwards.
		if (msg.obj.toString().equals("")) {
			Toast.makeText(this.activity, "链接错误", Toast.LENGTH_SHORT).show();
		}
		switch (msg.what) {
		case 1:
			activity.showModelsFor(msg.obj.toString());
			break;
		}
	}
}

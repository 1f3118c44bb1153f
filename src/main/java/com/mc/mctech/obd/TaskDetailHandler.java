/*
 * Handler for the task-detail screen, where message 200 carries a String: "success" shows a toast
 * and closes the activity, and any other text becomes the toast itself.
 */
package com.mc.mctech.obd;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class TaskDetailHandler extends Handler {
	final TaskDetailActivity activity;

	TaskDetailHandler(TaskDetailActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 200:
			// msg.obj must be a non-null String here, because both the cast and the equals call
			// depend on it.
			String str = (String) msg.obj;
			Log.i("------========", str);
			if (str.equals("success")) {
				activity.showToast("保存任务成功");
				activity.finish();
			} else {
				activity.showToast(str);
			}

			break;

		default:

			break;
		}
	}
}

/*
 * Receives the task list as a what 100 message and drops tasks whose plan status is "3". The rest
 * are stored in the activity's items, and a new TaskListAdapter is set on the list. Other message
 * codes are ignored.
 */
package com.mc.mctech.obd;

import android.os.Handler;
import android.os.Message;

import com.mc.mctech.obd.adapter.TaskListAdapter;
import com.mc.mctech.obd.model.TaskReport;

import java.util.ArrayList;
import java.util.Iterator;

class UnCompletedTaskHandler extends Handler {
	final UnCompletedTask activity;

	UnCompletedTaskHandler(UnCompletedTask activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 100:
			this.activity.items = ((ArrayList) msg.obj);
			// Removing through the iterator avoids ConcurrentModificationException. The list from
			// msg.obj is changed in place.
			for (Iterator iterator = this.activity.items.iterator(); iterator
					.hasNext();) {
				TaskReport rp = (TaskReport) iterator.next();
				if (rp.getPlanStatus().equals("3")) {
					iterator.remove();
				}
			}
			TaskListAdapter adapter = new TaskListAdapter(this.activity,
					this.activity.items);

			this.activity.listView.setAdapter(adapter);
			break;

		default:
			break;
		}
	}
}

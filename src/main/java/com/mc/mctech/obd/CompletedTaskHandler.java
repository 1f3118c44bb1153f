/*
 * Receives the task list as message 100, keeps only tasks whose plan status is "3", and shows them
 * through a new TaskListAdapter.
 */
package com.mc.mctech.obd;

import android.os.Handler;
import android.os.Message;

import com.mc.mctech.obd.adapter.TaskListAdapter;
import com.mc.mctech.obd.model.TaskReport;

import java.util.ArrayList;
import java.util.Iterator;

class CompletedTaskHandler extends Handler {
	final CompletedTask completedTask;

	CompletedTaskHandler(CompletedTask completedTask) {
		this.completedTask = completedTask;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 100:
			completedTask.tasks = (ArrayList<TaskReport>) msg.obj;
			// Removal goes through the iterator so the list can shrink while it is walked; the
			// filtered list stays in tasks so click positions match the rows.
			Iterator iter = completedTask.tasks.iterator();
			while (iter.hasNext()) {
				TaskReport element = (TaskReport) iter.next();
				if (!element.getPlanStatus().equals("3"))
					iter.remove();
			}
			TaskListAdapter adapter = new TaskListAdapter(completedTask,
					completedTask.tasks);
			completedTask.listView.setAdapter(adapter);
			break;
		}
	}
}

/*
 * Opens TaskDetailActivity for a tapped completed task, passing the task and an "iscomplete" flag
 * set to true.
 */
package com.mc.mctech.obd;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mc.mctech.obd.model.TaskReport;

class CompletedTaskItemClickListener implements AdapterView.OnItemClickListener {
	final CompletedTask completedTask;

	CompletedTaskItemClickListener(CompletedTask completedTask) {
		this.completedTask = completedTask;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The position indexes tasks, the same filtered list the adapter shows, so rows and
		// entries line up.
		TaskReport task = completedTask.tasks.get(position);
		Intent intent = new Intent(completedTask, TaskDetailActivity.class);
		intent.putExtra("task", task);
		intent.putExtra("iscomplete", true);
		completedTask.startActivity(intent);
	}
}

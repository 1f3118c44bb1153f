/*
 * Opens TaskDetailActivity for the tapped task, passing it as the "task" extra.
 */
package com.mc.mctech.obd;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mc.mctech.obd.model.TaskReport;

class UnCompletedTaskItemClickListener implements AdapterView.OnItemClickListener {
	final UnCompletedTask activity;

	UnCompletedTaskItemClickListener(UnCompletedTask activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes activity.items, the same filtered list the handler gave the adapter, so
		// rows and tasks line up. putExtra needs TaskReport to be Serializable or Parcelable.
		TaskReport task = (TaskReport) this.activity.items.get(position);
		Intent intent = new Intent(this.activity, TaskDetailActivity.class);
		intent.putExtra("task", task);
		this.activity.startActivity(intent);
	}
}

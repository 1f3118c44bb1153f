/*
 * Holds the title, begin, end and status text views of one task row, with its owning adapter.
 */
package com.mc.mctech.obd.adapter;

import android.widget.TextView;

class TaskViewHolder {
    final TaskListAdapter adapter;
    TextView beginView;
    TextView endView;
    TextView statusView;
    TextView titleView;

    TaskViewHolder(TaskListAdapter taskListAdapter) {
        this.adapter = taskListAdapter;
    }
}

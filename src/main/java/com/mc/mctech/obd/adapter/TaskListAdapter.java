/*
 * Renders TaskReport objects as rows with begin time, end time, title and plan status, reusing
 * rows through a holder kept in the view tag. Times are cut to a shorter form, a missing time
 * shows a placeholder string, and numeric status codes become text labels.
 */
package com.mc.mctech.obd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mc.mctech.obd.R;
import com.mc.mctech.obd.model.TaskReport;

import java.util.ArrayList;

public class TaskListAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    ArrayList tasks;

    public TaskListAdapter(Context context, ArrayList taskList) {
        this.context = context;
        this.tasks = taskList;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.tasks.size();
    }

    public Object getItem(int position) {
        return this.tasks.get(position);
    }

    public long getItemId(int position) {
        // All rows report id 0.
        return 0;
    }

    public View getView(int position, View itemView, ViewGroup parent) {
        TaskViewHolder holder;
        if (itemView == null) {
            itemView = this.inflater.inflate(R.layout.taskitem, null);
            holder = new TaskViewHolder(this);
            holder.beginView = (TextView) itemView.findViewById(R.id.taskbegintime);
            holder.endView = (TextView) itemView.findViewById(R.id.taskendtime);
            holder.titleView = (TextView) itemView.findViewById(R.id.tasktitle);
            holder.statusView = (TextView) itemView.findViewById(R.id.taskstatus);
            itemView.setTag(holder);
        } else {
            holder = (TaskViewHolder) itemView.getTag();
        }
        TaskReport task = (TaskReport) this.tasks.get(position);
        if (task != null) {
            String startTime = task.getBeginTime();
            if (startTime != null) {
                // Keeps characters 5 through 15, so the time string must be at least 16 characters
                // long; a 19-character value keeps only its middle 11 characters, dropping the
                // first five and the last three.
                startTime = startTime.substring(5, 16);
            } else {
                startTime = "未知";
            }
            String endTime = task.getEndTime();
            if (endTime != null) {
                endTime = endTime.substring(5, 16);
            } else {
                endTime = "未知";
            }
            // getPlanStatus must not be null; codes "1", "2" and "3" map to labels and any other
            // value is shown as it is.
            String status = task.getPlanStatus();
            if (status.equals("1")) {
                status = "未完成";
            } else if (status.equals("2")) {
                status = "进行中";
            } else if (status.equals("3")) {
                status = "已完成";
            }
            holder.beginView.setText(startTime);
            holder.endView.setText(endTime);
            holder.titleView.setText(task.getTaskTitle());
            holder.statusView.setText(status);
        }
        return itemView;
    }
}

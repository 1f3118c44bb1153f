/*
 * Adapts the activity's items list to a list view. Items that also appear in the activity's tags
 * collection use the section-header layout, and every other item uses the row layout.
 */
package com.mc.mctech.obd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class FoundReportingAdapter extends BaseAdapter 
{
	final FoundReportingActivity activity;

	FoundReportingAdapter(FoundReportingActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public int getCount()
	{
		// The count is read from the activity's list on each call, so changes show after
		// notifyDataSetChanged.
		return activity.items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Positions double as ids, so an id does not follow its item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view;

        // convertView is never reused, so each call inflates a new view and a row cannot keep a
        // layout from another position.
        if (activity.tags.contains(getItem(position)))// 判断是否是标签项
            view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.breakrules_tag, null);
        else
            view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.breakrules_list_item, null);
        // Both layouts must define this text view id, because it is looked up whichever layout was
        // inflated.
        TextView alarmNameTextView = ((TextView) view.findViewById(R.id.addexam_list_item_text));
        // Items must be CharSequence values, or this cast throws.
        alarmNameTextView.setText((CharSequence)getItem(position));
		return view;
	}
}

package com.mc.mctech.obd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

class ExpandableAdapter extends BaseExpandableListAdapter {
	private final Context context;
	private final ScanCarActivity activity;

	ExpandableAdapter(Context context, ScanCarActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	public int getGroupCount() {
		return activity.groupList.size();
	}

	public int getChildrenCount(int groupPosition) {
		return ((List) activity.childList.get(groupPosition)).size();
	}

	public Object getGroup(int groupPosition) {
		return activity.groupList.get(groupPosition);
	}

	public Object getChild(int groupPosition, int childPosition) {
		return ((List) activity.childList.get(groupPosition)).get(childPosition);
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public boolean hasStableIds() {
		return false;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		return textView(getGroup(groupPosition), 60);
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		return textView(getChild(groupPosition, childPosition), 90);
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private TextView textView(Object text, int left) {
		TextView view = new TextView(context);
		view.setText((CharSequence) text);
		view.setPadding(left, 20, 20, 20);
		return view;
	}
}

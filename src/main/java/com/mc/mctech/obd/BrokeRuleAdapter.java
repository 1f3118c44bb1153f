/*
 * Lists the activity's violation records, one row per PeccancyMobel in ruleList, and reuses
 * inflated rows through a view holder stored as each row's tag. Every row is disabled, so the list
 * shows records but never reports clicks. The holder being filled is kept in the activity's shared
 * viewHolder field, which is overwritten for each row.
 */
package com.mc.mctech.obd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mc.mctech.obd.model.PeccancyMobel;

class BrokeRuleAdapter extends BaseAdapter {
	final BrokeRuleListActivity activity;

	BrokeRuleAdapter(BrokeRuleListActivity brokeRuleListActivity) {
		this.activity = brokeRuleListActivity;
	}

	/**
	 * Returning false here, together with isEnabled, tells the list that no row is selectable.
	 */
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public int getCount() {
		return activity.ruleList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.ruleList.get(position);
	}

	/**
	 * Positions double as ids, so an id only stays stable while ruleList keeps its order.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated once and its five text views are looked up once; recycled rows
		// get them back from the tag instead of searching again.
		if (convertView == null) {
			activity.viewHolder = new BrokeRuleViewHolder(activity);
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.breakdown, null);
			activity.viewHolder.addressView = (TextView) convertView
					.findViewById(R.id.tv_address);
			activity.viewHolder.coinView = (TextView) convertView
					.findViewById(R.id.tv_coin);
			activity.viewHolder.contentView = (TextView) convertView
					.findViewById(R.id.tv_content);
			activity.viewHolder.timeView = (TextView) convertView
					.findViewById(R.id.tv_time);
			activity.viewHolder.scoreView = (TextView) convertView
					.findViewById(R.id.tv_score);
			convertView.setTag(activity.viewHolder);
		} else {
			activity.viewHolder = (BrokeRuleViewHolder) convertView.getTag();
		}
		// Each field reads the same list entry, so the casts assume ruleList holds only
		// PeccancyMobel objects.
		activity.viewHolder.addressView.setText(((PeccancyMobel) activity.ruleList.get(position
				)).getAddress());
		activity.viewHolder.timeView.setText(((PeccancyMobel) activity.ruleList.get(position)).getTime());
		activity.viewHolder.coinView
				.setText(((PeccancyMobel) activity.ruleList.get(position)).getPrice());
		activity.viewHolder.contentView.setText(((PeccancyMobel) activity.ruleList.get(position
				)).getContent());
		activity.viewHolder.scoreView
				.setText(((PeccancyMobel) activity.ruleList.get(position)).getScore());
		return convertView;
	}

}

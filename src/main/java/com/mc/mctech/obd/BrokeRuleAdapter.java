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
		if (convertView == null) {
			activity.fetchTask = new BrokeRuleViewHolder(activity);
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.breakdown, null);
			activity.fetchTask.addressView = (TextView) convertView
					.findViewById(R.id.tv_address);
			activity.fetchTask.coinView = (TextView) convertView
					.findViewById(R.id.tv_coin);
			activity.fetchTask.contentView = (TextView) convertView
					.findViewById(R.id.tv_content);
			activity.fetchTask.timeView = (TextView) convertView
					.findViewById(R.id.tv_time);
			activity.fetchTask.scoreView = (TextView) convertView
					.findViewById(R.id.tv_score);
			convertView.setTag(activity.fetchTask);
		} else {
			activity.fetchTask = (BrokeRuleViewHolder) convertView.getTag();
		}
		activity.fetchTask.addressView.setText(((PeccancyMobel) activity.ruleList.get(position
				)).getAddress());
		activity.fetchTask.timeView.setText(((PeccancyMobel) activity.ruleList.get(position)).getTime());
		activity.fetchTask.coinView
				.setText(((PeccancyMobel) activity.ruleList.get(position)).getPrice());
		activity.fetchTask.contentView.setText(((PeccancyMobel) activity.ruleList.get(position
				)).getContent());
		activity.fetchTask.scoreView
				.setText(((PeccancyMobel) activity.ruleList.get(position)).getScore());
		return convertView;
	}

}

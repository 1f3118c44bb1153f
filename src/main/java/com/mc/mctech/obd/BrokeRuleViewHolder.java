/*
 * Holds the five TextView references of one row, plus the BrokeRuleListActivity it belongs to.
 */
package com.mc.mctech.obd;

import android.widget.TextView;

class BrokeRuleViewHolder {
	TextView addressView;
	
	
	TextView timeView;
	TextView coinView;
	TextView contentView;
	TextView scoreView;
	final BrokeRuleListActivity activity;
	
	BrokeRuleViewHolder(BrokeRuleListActivity brokeRuleListActivity) {
		this.activity = brokeRuleListActivity;
	}
}

/*
 * Holds one TextView reference for the BrokeRuleDangerousActivity that creates it.
 */
package com.mc.mctech.obd;

import android.widget.TextView;

class BrokeRuleMapHolder {
	final BrokeRuleDangerousActivity activity;
	TextView textView;

	BrokeRuleMapHolder(BrokeRuleDangerousActivity brokeRuleDangerous) {
		this.activity = brokeRuleDangerous;
	}
}

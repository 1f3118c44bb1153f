/*
 * Click listener that opens BaoyangActivity from the car-code screen and finishes that screen, so
 * pressing back does not return to it.
 */
package com.mc.mctech.obd;

import android.content.Intent;
import android.view.View;

class BaoyangClickListener implements View.OnClickListener {
	final SelectCarCodeActivity activity;

	BaoyangClickListener(SelectCarCodeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent i = new Intent();
		i.setClass(this.activity, BaoyangActivity.class);
		this.activity.startActivity(i);
		this.activity.finish();
	}
}

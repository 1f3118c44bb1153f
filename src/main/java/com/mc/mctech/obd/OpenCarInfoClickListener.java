package com.mc.mctech.obd;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that opens MyCarInfoActivity from MyinfoActivity through an explicit intent with
 * no extras.
 */
class OpenCarInfoClickListener implements View.OnClickListener {
	final MyinfoActivity activity;

	OpenCarInfoClickListener(MyinfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.activity, MyCarInfoActivity.class);
		this.activity.startActivity(intent);
	}
}

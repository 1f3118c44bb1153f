/*
 * Click handler that closes its MyCarInfoActivity by finishing that activity.
 */
package com.mc.mctech.obd;

import android.view.View;

class CloseCarInfoClickListener implements View.OnClickListener {
	final MyCarInfoActivity activity;

	CloseCarInfoClickListener(MyCarInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}

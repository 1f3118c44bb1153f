/*
 * Click handler that finishes its InsuranceActivity, so the clicked view acts as a close button.
 */
package com.mc.mctech.obd;

import android.view.View;

class CloseInsuranceClickListener implements View.OnClickListener {
	final InsuranceActivity activity;

	CloseInsuranceClickListener(InsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}

/*
 * Dialog button listener for ExchangeConfirm whose onClick does nothing with the dialog or the
 * activity.
 */
package com.mc.mctech.obd;

import android.content.DialogInterface;

class ExchangeCancelListener implements DialogInterface.OnClickListener {
	final ExchangeConfirm activity;

	ExchangeCancelListener(ExchangeConfirm confirm) {
		this.activity = confirm;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}

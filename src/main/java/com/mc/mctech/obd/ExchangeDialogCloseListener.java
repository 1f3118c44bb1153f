/*
 * Dialog button listener that dismisses the clicked dialog and leaves the ExchangeConfirm
 * activity's state unchanged.
 */
package com.mc.mctech.obd;

import android.content.DialogInterface;

class ExchangeDialogCloseListener implements DialogInterface.OnClickListener {
	final ExchangeConfirm activity;

	ExchangeDialogCloseListener(ExchangeConfirm confirm) {
		this.activity = confirm;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

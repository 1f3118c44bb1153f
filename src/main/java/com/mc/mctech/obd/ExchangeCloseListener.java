/*
 * Dialog button listener that only dismisses the dialog it was clicked on, whichever button index
 * was pressed.
 */
package com.mc.mctech.obd;

import android.content.DialogInterface;

class ExchangeCloseListener implements DialogInterface.OnClickListener {
	final ExchangeConfirm activity;

	ExchangeCloseListener(ExchangeConfirm confirm) {
		this.activity = confirm;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

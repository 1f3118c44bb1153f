/*
 * Clears the address, phone and name fields, sets addressFlag back to "N", and reopens the address
 * dialog through showAddressDialog.
 */
package com.mc.mctech.obd;

import android.content.DialogInterface;

class ExchangeResetListener implements DialogInterface.OnClickListener {
	final ExchangeConfirm activity;

	ExchangeResetListener(ExchangeConfirm confirm) {
		this.activity = confirm;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.addressEdit.setText("");
		activity.phoneEdit.setText("");
		activity.nameEdit.setText("");
		activity.addressFlag = "N";
		activity.showAddressDialog(activity);
	}
}

/*
 * Fills the exchange form from a saved address picked in a dialog, and marks the choice so the
 * submit request carries that record's id with the "Y" flag.
 */
package com.mc.mctech.obd;

import android.content.DialogInterface;

import com.mc.mctech.obd.model.AddressRecord;

class AddressSelectListener implements DialogInterface.OnClickListener {
	final ExchangeConfirm activity;

	AddressSelectListener(ExchangeConfirm confirm) {
		this.activity = confirm;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The clicked index must match the order in which addressRecords is listed in the dialog.
		AddressRecord record = activity.addressRecords.get(which);
		activity.addressEdit.setText(record.getAddress());
		activity.phoneEdit.setText(record.getPhoneNum());
		activity.nameEdit.setText(record.getReceiveName());
		activity.addressId = record.getId();
		activity.addressFlag = "Y";
	}
}

/*
 * Copies the address, phone and receiver name typed into a dialog's own view into the exchange
 * form, then closes the dialog.
 */
package com.mc.mctech.obd;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

class ExchangeDialogListener implements DialogInterface.OnClickListener {
	final ExchangeConfirm activity;
	private final View view;

	ExchangeDialogListener(ExchangeConfirm exchangeConfirm, View view) {
		this.activity = exchangeConfirm;
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		EditText addressInput = (EditText) view.findViewById(R.id.myaddress);
		EditText phoneNum = (EditText) view.findViewById(R.id.myphonenum);
		EditText receiveName = (EditText) view.findViewById(R.id.receivename);
		// Unlike picking a saved address, this leaves addressId and addressFlag as they were, so
		// the submit request sends whatever values they already held.
		activity.addressEdit.setText(addressInput.getText().toString());
		activity.phoneEdit.setText(phoneNum.getText().toString());
		activity.nameEdit.setText(receiveName.getText().toString());
		dialog.dismiss();
	}
}

/*
 * Dialog button listener that dismisses the dialog whatever button index it receives.
 */
package com.mc.mctech.obd;

import android.content.DialogInterface;

class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
	final AddCarinfoActivity activity;

	DismissDialogListener(AddCarinfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

/*
 * Handler that closes the shared progress dialog for each of the three results CarModelParseThread
 * sends, and only message 1, success, goes on to build the activity's views.
 */
package com.mc.mctech.obd;

import android.os.Handler;
import android.os.Message;

import com.mc.mcscan.widget.CustomProgressDialog;

class SelectCarModelHandler extends Handler {
	final SelectCarModelActivity activity;

	SelectCarModelHandler(SelectCarModelActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 1:
			CustomProgressDialog.dismissProgress();

			// Views are built only here, after the parse thread has filled carSeries.
			activity.initViews();

			break;
		case 2:
			CustomProgressDialog.dismissProgress();
			break;
		case 3:
			CustomProgressDialog.dismissProgress();
			break;
		}
	}
}

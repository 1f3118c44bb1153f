/*
 * Runs on the handler's looper and turns result codes from ExchangeConfirm's background work into
 * UI actions. Code 1 calls showAddressDialog, and 2 fills the address records and labels and then
 * shows the list. Code 3 reports success and closes the screen, and 4 shows the error string
 * carried in obj.
 */
package com.mc.mctech.obd;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.mc.mctech.obd.model.AddressRecord;

import org.json.JSONArray;
import org.json.JSONObject;

class ExchangeConfirmHandler extends Handler {
	final ExchangeConfirm activity;

	ExchangeConfirmHandler(ExchangeConfirm confirm) {
		this.activity = confirm;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			activity.showAddressDialog(activity);
			break;
		case 2:
			JSONArray array = (JSONArray) msg.obj;
			activity.addressItems = new String[array.length()];
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.optJSONObject(i);
				AddressRecord record = new AddressRecord(o.optString("id"),
						o.optString("address"), o.optString("phoneNum"),
						o.optString("receiveName"));
				activity.addressRecords.add(record);
				// optString returns a default instead of throwing when a field is missing.
				activity.addressItems[i] = o.optString("address");
			}
			activity.showAddressList(activity, activity.addressItems);
			break;
		case 3:
			Toast.makeText(activity, "兑换成功", Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		case 4:
			String errorInfo = (String) msg.obj;
			Toast.makeText(activity, errorInfo, Toast.LENGTH_SHORT).show();
			break;

		}
	}
}

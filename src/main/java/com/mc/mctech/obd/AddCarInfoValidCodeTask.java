/*
 * Runnable that queries the server with the phone number typed into the activity, then stores the
 * returned validCode on the activity or, when status is not "0", sends message 2 to the activity's
 * handler.
 */
package com.mc.mctech.obd;

import com.mc.mctech.obd.util.HttpHelper;

import org.json.JSONObject;

class AddCarInfoValidCodeTask implements Runnable {
	final AddCarinfoActivity activity;

	AddCarInfoValidCodeTask(AddCarinfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			String url = ServerUrls.buildPhoneQueryUrl(activity, activity.phoneInput
					.getText().toString());
			String results = HttpHelper
					.readUrl(url);
			JSONObject data = new JSONObject(results);
			if (data.getString("status").equals("0")) {
				activity.validCode = data.getString("validCode");
			} else {
				activity.handler.sendEmptyMessage(2);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
}

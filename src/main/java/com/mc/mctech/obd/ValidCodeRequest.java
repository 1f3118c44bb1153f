/*
 * Background request that asks the server for a verification code for the phone number typed in
 * the activity. On status "0" it stores validCode in the activity and sends message 3, and any
 * other status sends 2. Network or parse failures are only printed, and the handler gets no
 * message.
 */
package com.mc.mctech.obd;

import com.mc.mctech.obd.util.HttpHelper;

import org.json.JSONObject;

class ValidCodeRequest implements Runnable {
	final CarAuthentecActivity activity;

	ValidCodeRequest(CarAuthentecActivity carAuthentecActivity) {
		this.activity = carAuthentecActivity;
	}

	@Override
	public void run() {
		String queryPhoneUrl = ServerUrls.buildPhoneQueryUrl(activity,activity.phoneInput.getText()
				.toString());

		String result = HttpHelper.httpGet(queryPhoneUrl);
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(result);
			if (jsonObject.getString("status").equals("0")) {
				activity.verificationCode = jsonObject.getString("validCode");
				activity.handler.sendEmptyMessage(3);
			} else {
				activity.handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

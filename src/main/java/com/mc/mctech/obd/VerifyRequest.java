/*
 * Background request that checks the typed phone number together with the device IMEI on the
 * server. Status "2001" and "200" are passed on as handler messages with the same number. Any
 * other status, or a failed request or parse, sends nothing.
 */
package com.mc.mctech.obd;

import com.mc.mctech.obd.util.DeviceInfo;
import com.mc.mctech.obd.util.HttpHelper;

import org.json.JSONObject;

class VerifyRequest implements Runnable {

	
	final CarAuthentecActivity activity;

	VerifyRequest(CarAuthentecActivity carAuthentecActivity) {
		this.activity = carAuthentecActivity;
	}

	@Override
	public void run() {
		String validUrl = ServerUrls.buildValidateUrl(activity,activity.phoneInput
				.getText().toString(),DeviceInfo.getImei(activity));
		String result = HttpHelper.httpGet(validUrl);
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(result);
			String code = jsonObject.getString("status");
			if (code.equals("2001")) {
				activity.handler.sendEmptyMessage(2001);

			} else if (code.equals("200")) {
				activity.handler.sendEmptyMessage(200);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}

/*
 * Fetches a certificate check for this device's IMEI, then sends the activity's handler message 0
 * when the JSON status is "200", 1 for any other status, and finally 2.
 */
package com.mc.mctech.obd;

import com.mc.mctech.obd.util.DeviceInfo;
import com.mc.mctech.obd.util.HttpHelper;

import org.json.JSONObject;

class VerifyCarTask implements Runnable {
	final MyinfoActivity activity;

	VerifyCarTask(MyinfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String url = ServerUrls.buildCertificateUrl(this.activity,
				DeviceInfo.getImei(this.activity));
		String response = HttpHelper.httpGet(url);
		try {
			JSONObject json = new JSONObject(response);
			if (json.getString("status").equals("200")) {
				this.activity.handler.sendEmptyMessage(0);
			} else {
				this.activity.handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached after either status message and also when the response fails to parse or lacks
		// "status", in which case only 2 is sent.
		this.activity.handler.sendEmptyMessage(2);
	}
}

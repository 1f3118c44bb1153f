/*
 * Reads the insurance form and builds a quote request with the stored device IMEI. The result goes
 * to the activity's handler: 3 when the reply's status is "200", and 4 for any other status or any
 * failure to fetch or parse.
 */
package com.mc.mctech.obd;

import com.mc.mctech.obd.util.HttpHelper;

import org.json.JSONObject;

class InsuranceSubmitter implements Runnable {

	final InsuranceActivity activity;
	
	InsuranceSubmitter(InsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String area = activity.areaInput.getText().toString();
		String carName = activity.carNameInput.getText().toString();
		String carNum = activity.carNumInput.getText().toString();
		String carPhone = activity.phoneInput.getText().toString();
		// This is empty when no IMEI preference is stored, and the request is still sent.
		String imei = ServerUrls.getDeviceImei(activity);
		String isCarNum = "N";
		// The flag is Y when noCarNumCheck is checked and N otherwise.
		if(activity.noCarNumCheck.isChecked()) isCarNum = "Y";
		
		String url = ServerUrls.buildInsureQuoteUrl(activity, area, carName, carNum, carPhone, imei, isCarNum);
		String text = HttpHelper.readUrl(url);
		try {
			JSONObject obj = new JSONObject(text);
			String statusText = obj.getString("status");
			
			// Success here is status 200, whereas the code fetcher treats 0 as success.
			if(statusText.equals("200")) {
				activity.handler.sendEmptyMessage(3);
			} else {
				activity.handler.sendEmptyMessage(4);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(4);
		}
	}

}

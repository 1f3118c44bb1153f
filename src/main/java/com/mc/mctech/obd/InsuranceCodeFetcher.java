/*
 * Requests a verification code for the phone number typed into the activity and stores it in
 * validCode when status is "0". A different status, or any exception while fetching or parsing,
 * posts message 2 instead. Success posts nothing.
 */
package com.mc.mctech.obd;

import com.mc.mctech.obd.util.HttpHelper;

import org.json.JSONObject;

class InsuranceCodeFetcher implements Runnable {

	final InsuranceActivity activity;
	
	InsuranceCodeFetcher(InsuranceActivity activity) {
		this.activity = activity;
	}

	
	@Override
	public void run() {
		String url = ServerUrls.buildPhoneQueryUrl(activity, activity.phoneInput.getText().toString());
		String text = HttpHelper.readUrl(url);
		try {
			JSONObject obj = new JSONObject(text);
			String statusText = obj.getString("status");
			
			if(statusText.equals("0")) {
				activity.validCode = obj.getString("validCode");
				
			} else {
				activity.handler.sendEmptyMessage(2);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(2);
		}
	}

}

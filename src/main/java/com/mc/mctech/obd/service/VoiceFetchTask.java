/*
 * Background job that fetches a URL through PlayVoiceService, parses the reply as JSON and reports
 * to the service's handler: status "0" with an address sends message 1 carrying it, otherwise
 * message 2.
 */
package com.mc.mctech.obd.service;

import android.os.Message;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class VoiceFetchTask implements Runnable {

	final PlayVoiceService service;
	private final String urlString;

	VoiceFetchTask(PlayVoiceService s, String url) {
		service = s;
		urlString = url;
	}

	@Override
	public void run() {
		JSONObject object;
		String result = PlayVoiceService.fetchUrlContent(urlString);
		Log.i("-=-=-=-=--=", result);
		try {
			object = new JSONObject(result);
			if (object.getString("stauts").equals("0")) {

				Message msg = service.handler.obtainMessage();
				// With status "0" but an empty address, no message is sent at all.
				if (object.getString("address").length() > 0) {
					msg.obj = object.getString("address");
					msg.what = 1; 
					service.handler.sendMessage(msg);
				}

			} else {
				service.handler.sendEmptyMessage(2);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}

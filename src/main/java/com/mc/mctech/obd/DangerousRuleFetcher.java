/*
 * Fetches violation hotspots near ScanApp's current position and reports the outcome to the
 * activity's handler with the raw body attached: what 200 when "ret" is "0", -200 for any other
 * ret, and 0 when the body cannot be parsed or lacks "ret".
 */
package com.mc.mctech.obd;

import android.os.Message;

import com.baidu.mapapi.model.LatLng;
import com.mc.mctech.obd.util.HttpHelper;

import org.json.JSONObject;

class DangerousRuleFetcher implements Runnable
{
	final BrokeRuleDangerousActivity activity;

	DangerousRuleFetcher(BrokeRuleDangerousActivity dActivity) {this.activity = dActivity;}

	public void run() {

		LatLng curLoc=ScanApp.getCurrentLatLng();
		String lng=String.valueOf(curLoc.longitude);
		String lat=String.valueOf(curLoc.latitude);
		String url=ServerUrls.buildOffenceUrl(activity,lng,lat);
		String result=HttpHelper.httpGet(url);
		try {
			JSONObject obj = new JSONObject(result);
			if (obj.getString("ret").equals("0")) {
				Message message = new Message();
				message.obj = result;
				message.what = 200;
				this.activity.handler.sendMessage(message);
			} else {
				Message message = new Message();
				message.obj = result;
				message.what = -200;
				this.activity.handler.sendMessage(message);
			}
		} catch (Exception e) {
			Message message = new Message();
			message.obj = result;
			message.what = 0;
			this.activity.handler.sendMessage(message);
			e.printStackTrace();
		}
	}
}

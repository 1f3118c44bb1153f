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
		String rad=String.valueOf(curLoc.latitude);
		String url=ServerUrls.buildOffenceUrl(activity,lng,rad);
		String result=HttpHelper.httpGet(url);
		try {
			JSONObject obj = new JSONObject(result);
			if (obj.getString("ret").equals("0")) {
				Message localMessage4 = new Message();
				localMessage4.obj = result;
				localMessage4.what = 200;
				this.activity.handler.sendMessage(localMessage4);
			} else {
				Message localMessage2 = new Message();
				localMessage2.obj = result;
				localMessage2.what = -200;
				this.activity.handler.sendMessage(localMessage2);
			}
		} catch (Exception localException) {
			Message localMessage3 = new Message();
			localMessage3.obj = result;
			localMessage3.what = 0;
			this.activity.handler.sendMessage(localMessage3);
			localException.printStackTrace();
		}
	}
}

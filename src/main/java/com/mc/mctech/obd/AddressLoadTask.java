/*
 * Background job that fetches the user's stored exchange addresses from the server and reports the
 * result to the confirm screen's handler. Message 1 means the server returned an empty list, and
 * message 2 carries the JSONArray in obj. A nonzero ret sends nothing, and parse failures are only
 * printed.
 */
package com.mc.mctech.obd;

import android.os.Message;
import android.util.Log;

import com.mc.mctech.obd.util.HttpHelper;

import org.json.JSONArray;
import org.json.JSONObject;

class AddressLoadTask implements Runnable {
	final ExchangeConfirm activity;

	AddressLoadTask(ExchangeConfirm confirm) {
		this.activity = confirm;
	}

	@Override
	public void run() {
		ScanApp app = (ScanApp) activity.getApplication();
		String url = ServerUrls.buildExchangeQueryUrl(activity,app.userId);
		Log.i("ExchangeGift", "getAddress");
		String result = HttpHelper.readUrl(url);
		try {
			JSONObject jo = new JSONObject(result);
			int ret = jo.optInt("ret");
			if (ret == 0) {
				JSONArray array = jo.optJSONArray("data");
				if (array.length() == 0) {
					activity.handler.sendEmptyMessage(1);
				} else {
					Message msg = activity.handler.obtainMessage();
					msg.obj = array;
					msg.what = 2;
					activity.handler.sendMessage(msg);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

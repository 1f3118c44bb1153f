/*
 * Asks the server for this device's points balance, keyed by IMEI, and caches it as an int under
 * "num" in the "coin" preferences. Any exception from parsing or storing is printed, and the
 * stored value is left unchanged.
 */
package com.mc.mctech.obd;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.mc.mctech.obd.util.DeviceInfo;
import com.mc.mctech.obd.util.HttpHelper;

import org.json.JSONObject;

class LoadCoinNumTask implements Runnable {
	final MoneyTaskActivity activity;

	LoadCoinNumTask(MoneyTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String urlStr = ServerUrls.buildPayPointsUrl(this.activity, "points",
				DeviceInfo.getImei(this.activity));
		Log.i("MyTask", "getcoinnumrun");
		String rsp = HttpHelper.readUrl(urlStr);
		try {
			Log.i("MoneyTaskActivity**************", urlStr + "," + rsp);
			JSONObject respJson = new JSONObject(rsp);
			// optInt gives 0 when status is missing, so a reply without a status is treated as
			// success. A missing or non-numeric points value makes parseInt throw, which the catch
			// absorbs.
			if (respJson.optInt("status") == 0) {
				String num = respJson.optString("points");
				SharedPreferences preferences = this.activity
						.getSharedPreferences("coin", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = preferences.edit();
				edit.putInt("num", Integer.parseInt(num));
				edit.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/*
 * Fetches this device's login-day count from the server by IMEI. It stores the count as a string
 * under "count" in the "days" preferences, then passes it to loginFragment.setLoginDays.
 * Exceptions are printed and swallowed.
 */
package com.mc.mctech.obd;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.mc.mctech.obd.util.DeviceInfo;
import com.mc.mctech.obd.util.HttpHelper;

import org.json.JSONObject;

class LoadLoginDaysTask implements Runnable {
	final MoneyTaskActivity activity;

	LoadLoginDaysTask(MoneyTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String urlStr = ServerUrls.buildLoginQueryUrl(this.activity, "login",
				DeviceInfo.getImei(this.activity));
		Log.i("MyTask", "getlogindayrun");
		String rsp = HttpHelper.readUrl(urlStr);
		try {
			JSONObject respJson = new JSONObject(rsp);
			if (respJson.optInt("status") == 0) {
				String count = respJson.optString("count");
				SharedPreferences preferences = this.activity
						.getSharedPreferences("days", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = preferences.edit();
				edit.putString("count", count);
				// The commit comes before the fragment call, so the cached count is saved even if
				// updating the fragment throws.
				edit.commit();
				this.activity.loginFragment.setLoginDays(count);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/*
 * Runs on the thread started by GetAlarmInfoService and polls the alarm endpoint once an hour.
 * Each round, if the acceptornot setting is on (default true), it asks for alarms in the hour just
 * ended and reads the whole response. It then hands the first alarm's name, time and address to
 * the service's showAlarm. A failed round is logged and retried after the wait; only an interrupt
 * during the wait ends the thread.
 */
package com.mc.mctech.obd.service;

import android.util.Log;

import com.mc.mctech.obd.ScanApp;
import com.mc.mctech.obd.ServerUrls;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

class AlarmPollTask implements Runnable {
	final GetAlarmInfoService service;
	
	AlarmPollTask(GetAlarmInfoService gais) {
		service = gais;
	}
	
	@Override
	public void run() {
		while (true) {
			try {
				if (service.preferences.getBoolean("acceptornot", true)) {

					SimpleDateFormat sf = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					// The window runs from one hour back to now, matching the sleep below, so at
					// 14:30:00 it asks for 13:30:00 to 14:30:00.
					java.util.Date datestart = new Date(System
							.currentTimeMillis() - 3600000);
					java.util.Date dateend = new Date(System.currentTimeMillis()); // 此时此刻的时间
					String startTimeText = sf.format(datestart); // 格式化date对象
					String endTimeText = sf.format(dateend); // 格式化date对象
					// URLEncoder turns the space into + and each colon into %3A, so the timestamps
					// fit in a query string.
					String startTime = URLEncoder.encode(startTimeText, "UTF-8");
					String endTime = URLEncoder.encode(endTimeText, "UTF-8");
					String serverUrl = ServerUrls.buildAlarmUrl(null,
							ScanApp.deviceId, startTime, endTime);

					HttpURLConnection urlConn;
					URL url;
					url = new URL(serverUrl);
					urlConn = (HttpURLConnection) url.openConnection();
					urlConn.setRequestMethod("GET");
					urlConn.connect();

					BufferedReader br = new BufferedReader(
							new InputStreamReader(urlConn.getInputStream()));
					StringBuffer sb = new StringBuffer();
					String s = null;

					while ((s = br.readLine()) != null) {
						sb.append(s);
					}
					String returnValue = sb.toString();
					Log.i("rwerwerwe", returnValue);

					JSONTokener tokener = new JSONTokener(returnValue);
					JSONObject response = (JSONObject) tokener.nextValue();
					JSONArray alarms = response.optJSONArray("alarm");

					if (alarms != null && alarms.length() > 0) {
						// Only the first alarm is shown; getString throws if any of the three keys
						// is missing, which ends this round in the catch below.
						JSONObject alarm = alarms.getJSONObject(0);
						service.showAlarm(alarm.getString("alarmName"),
								alarm.getString("alarmDateTime"),
								alarm.getString("address")
								);
					}

					urlConn.disconnect();
				}
			} catch (Exception e) {
				// 一次轮询失败（网络或应答有误）不停止轮询
				e.printStackTrace();
			}
			try {
				Thread.sleep(1 * 60 * 60 * 1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
				return;
			}
		}
	}

}

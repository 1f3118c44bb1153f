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
					java.util.Date datestart = new Date(System
							.currentTimeMillis() - 3600000);
					java.util.Date dateend = new Date(System.currentTimeMillis()); // 此时此刻的时间
					String regdateStr = sf.format(datestart); // 格式化date对象
					String todateStr = sf.format(dateend); // 格式化date对象
					String regdate = URLEncoder.encode(regdateStr, "UTF-8");
					String todate = URLEncoder.encode(todateStr, "UTF-8");
					String serverUrl = ServerUrls.buildAlarmUrl(null,
							ScanApp.deviceId, regdate, todate);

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

					JSONTokener stateToken = new JSONTokener(returnValue);
					JSONObject actions = (JSONObject) stateToken.nextValue();
					JSONArray action = actions.optJSONArray("alarm");

					if (action != null && action.length() > 0) {
						JSONObject jb = action.getJSONObject(0);
						service.showAlarm(jb.getString("alarmName"),
								jb.getString("alarmDateTime"),
								jb.getString("address")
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

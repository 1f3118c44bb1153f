/*
 * Service that, for each start request carrying lng and lat extras, asks the server for voice text
 * near that point. Each request runs on a new thread through VoiceFetchTask, so repeated starts
 * run in parallel. The service also holds a VoiceHandler bound to itself.
 */
package com.mc.mctech.obd.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.mc.mctech.obd.ServerUrls;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class PlayVoiceService extends Service {

	// handler接收相应的消息
	Handler handler = new VoiceHandler(this);

	@Override
	public IBinder onBind(Intent intent)

	{
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The intent can be null when the system restarts the service; such starts send no
		// request.
		if (intent != null) {
			Log.i("TAG-=-=-=-=-=", "onStartCommand");
			double lng = intent.getDoubleExtra("lng", 0);
			double lat = intent.getDoubleExtra("lat", 0);
			
			requestVoiceAddress(lng, lat);
		}
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Joins all lines with no separator and returns an empty string on any failure, so callers
	 * cannot tell an error from an empty body.
	 */
	public static String fetchUrlContent(String urlString) {
		String res = "";
		try {
			URL url = new URL(urlString);

			HttpURLConnection urlConnection = (HttpURLConnection) url
					.openConnection();
			InputStreamReader in = new InputStreamReader(
					urlConnection.getInputStream());
			BufferedReader buffer = new BufferedReader(in);
			String inputLine = null;
			while (((inputLine = buffer.readLine()) != null)) {
				res += inputLine;
			}
			in.close();
			urlConnection.disconnect();
		} catch (Exception e) {
			res = "";
			e.printStackTrace();
		}
		return res;
	}

	/*
	 * 请求语音文字
	 */
	private void requestVoiceAddress(double lng, double lat) {
		// The host comes from saved settings, distance=1 is fixed, and the coordinates use Java's
		// default double text, e.g. 116.4.
		final String urlString = "http://" + ServerUrls.getServerHostFromPrefs(this)
				+ "/getGps/getVoice?lng=" + lng
				+ "&lat=" + lat + "&distance=1";
		new Thread(new VoiceFetchTask(this, urlString)).start();
	}

}

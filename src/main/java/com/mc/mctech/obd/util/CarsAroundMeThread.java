/*
 * Runs one blocking HTTP GET of url on its own thread and hands the reply to
 * CarsAroundMeResponseHandler, which posts the JSON to handler.
 */
package com.mc.mctech.obd.util;

import android.content.Context;
import android.os.Handler;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.SyncHttpClient;

public class CarsAroundMeThread extends Thread {
	private final String tag = "CarsAroundMeThread";
	private Context context = null;
	Handler handler = null;
	String url;
	private Boolean isRunning = false;

	public CarsAroundMeThread(Handler handler, String url) {
		this.handler = handler;
		this.url = url;
		isRunning = false;
		
	}

	@Override
	public void run() {
		try {
			// SyncHttpClient makes get return only after the response handler has run, so run
			// finishes once the reply has been handled.
			AsyncHttpClient client = new SyncHttpClient();
			// The timeout is in milliseconds, so 60000 is one minute.
			client.setTimeout(60000); // 设置超时
			
			client.get(url, new CarsAroundMeResponseHandler(this)); 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

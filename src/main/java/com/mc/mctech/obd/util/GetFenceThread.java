/*
 * Named thread that fetches fence data for one IMEI through GpsApi.getRailInfo, which reports
 * through the given handler; run makes that one call and ends.
 */
package com.mc.mctech.obd.util;

import android.content.Context;
import android.os.Handler;

public class GetFenceThread extends Thread {
	private final String tag = "GetFenceThread";
	private Context context = null;
	private Handler handler = null;
	private String imei = "";

	public GetFenceThread(Context context, Handler handler, String imei, String name) {
		super(name);
		this.context = context;
		this.handler = handler;
		this.imei = imei;
	}

	@Override
	public void run() {
		GpsApi.getRailInfo(imei, handler);
	}
}

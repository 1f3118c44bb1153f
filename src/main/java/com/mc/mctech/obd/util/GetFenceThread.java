package com.mc.mctech.obd.util;

import android.content.Context;
import android.os.Handler;

public class GetFenceThread extends Thread {
	private final String tag = "GetFenceThread";
	private Context context = null;
	private Handler handler = null;
	private String fenceData = "";

	public GetFenceThread(Context context, Handler handler, String data, String name) {
		super(name);
		this.context = context;
		this.handler = handler;
		this.fenceData = data;
	}

	@Override
	public void run() {
		GpsApi.getRailInfo(fenceData, handler);
	}
}

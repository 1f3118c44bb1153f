/*
 * Background thread that, once started, passes the stored imei and handler to GpsApi.getRailInfo
 * on its own thread rather than the caller's.
 */
package com.mc.mctech.obd.util;

import android.content.Context;
import android.os.Handler;

/**
 * 获取车辆围栏数据线程
 * 
 */
public class GetFenceOneclickThread extends Thread {
	private final String TAG = "GetFenceThread";
	private Context mContext = null;
	private Handler mHandler = null;
	private String mimei="";
	/**
	 * The name argument becomes the thread name. Call start(), not run(), so the request runs off
	 * the calling thread.
	 */
	public GetFenceOneclickThread(Context context,Handler handler,String imei,String name) {
		super(name);
		mContext = context;
		mHandler = handler;
		mimei=imei;
	}

	@Override
	public void run() {
		//获取围栏数据
		GpsApi.getRailInfo(mimei, mHandler);
	}
}

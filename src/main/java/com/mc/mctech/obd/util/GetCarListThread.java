/*
 * Background thread that calls datainterface.getUserInfo with the handler it was given, off the
 * thread that starts it.
 */
package com.mc.mctech.obd.util;

import android.content.Context;
import android.os.Handler;

/**
 * 获取车辆列表数据线程
 * 
 */
public class GetCarListThread extends Thread {
	private final String TAG = "GetCarListThread";
	private Context mContext = null;
	private Handler mHandler = null;
	private Boolean mStop = false;
	/**
	 * The name argument becomes the thread name. Call start(), not run(), so the call happens on
	 * the new thread.
	 */
	public GetCarListThread(Context context, Handler handler, String name) {
		super(name);
		mContext = context;
		mHandler = handler;
		mStop = false;
	}

	public void Stop() {
		mStop = true;
	}

	@Override
	public void run() {
		datainterface.getUserInfo(mHandler);
	}
}

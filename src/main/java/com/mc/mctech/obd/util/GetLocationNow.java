/*
 * Wraps a Baidu LocationClient. The constructor creates the client. startLocation sets it up for
 * bd09ll coordinates with addresses, registers a LocationReceiver built with this object, and asks
 * for a fix. The handler passed to startLocation is kept here for that receiver.
 */
package com.mc.mctech.obd.util;

import android.content.Context;
import android.os.Handler;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/***
 * 获取地理位置的工具类
 *
 */
public class GetLocationNow {
	public LocationClient locationClient = null;
	public BDLocationListener locationListener = new LocationReceiver(this);
	Context context;
	Handler handler = null;
	public static BDLocation lastLocation;

	public GetLocationNow(Context ctx) {
		context = ctx;
		locationClient = new LocationClient(context);
	}

	/***
	 * 开启定位
	 */
	public void startLocation(Handler h, int interval) {
		handler = h;
		LocationClientOption option = new LocationClientOption();
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		// A zero or negative interval skips setScanSpan and leaves the option's default.
		if (interval > 0) {
			option.setScanSpan(interval);
		}
		locationClient.setLocOption(option);
		locationClient.registerLocationListener(locationListener);
		// The client is started only if it is not running yet. requestLocation then asks for a fix
		// in either case.
		if (!locationClient.isStarted()) {
			locationClient.start();
		}
		locationClient.requestLocation();
	}

}

package com.mc.mctech.obd.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.mc.mctech.obd.ScanApp;
import com.mc.mctech.obd.util.DeviceInfo;

import java.util.Timer;

/**
 * 后台上传位置：每10秒上传当前位置和今日里程
 */
public class SendLocationService extends Service {
	public static String vehicleCode = "0";

	Context context;
	String deviceId;
	String lastLocation;
	LocationClient locationClient;
	Timer timer = new Timer();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		deviceId = DeviceInfo.getImei(this);
		locationClient = new LocationClient(this);
		LocationClientOption option = new LocationClientOption();
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
		locationClient.registerLocationListener(((ScanApp) getApplication()).locationListener);
		locationClient.start();
		timer.schedule(new LocationTimerTask(this, this), 0, 5000);
		new Thread(new LocationUploadTask(this)).start();
	}

	// 记下最近一次定位的经纬度
	void updateLocation() {
		if (ScanApp.currentLatLng != null) {
			lastLocation = ScanApp.currentLatLng.longitude + "," + ScanApp.currentLatLng.latitude;
		}
	}

	// 请求一次新的定位
	void refreshLocation() {
		locationClient.requestLocation();
	}

	@Override
	public void onDestroy() {
		timer.cancel();
		locationClient.stop();
		lastLocation = null; // 上传线程不再上传
		super.onDestroy();
	}
}

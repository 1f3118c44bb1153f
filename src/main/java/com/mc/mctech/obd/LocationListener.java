package com.mc.mctech.obd;

import android.os.Message;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;

public class LocationListener implements BDLocationListener {
	final ScanApp app;

	public LocationListener(ScanApp app) {
		this.app = app;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		ScanApp.lastLocation = location;
		ScanApp.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
		if (location.getCity() != null) {
			app.setCityName(location.getCity());
		}
		// handler传值
		if (app.handler != null) {
			Message locationMsg = new Message();
			locationMsg.what = 11;
			locationMsg.obj = location;
			app.handler.sendMessage(locationMsg);
		}
	}
}

/*
 * Baidu location callback that stores each fix in static fields of GetLocationNow and ScanApp,
 * where other code reads the last known position and city. It also forwards the fix to the owner's
 * handler as what 11.
 */
package com.mc.mctech.obd.util;

import android.os.Message;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.mc.mctech.obd.ScanApp;

public class LocationReceiver implements BDLocationListener {
	final GetLocationNow owner;

	public LocationReceiver(GetLocationNow owner) {
		this.owner = owner;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		LatLng latLng = new LatLng(location.getLatitude(),
				location.getLongitude());
		Log.i("getLocationNow",System.currentTimeMillis()+"???????????????????????????????????location update");
		GetLocationNow.lastLocation = location;
		ScanApp.lastLocation = location;
		ScanApp.currentLatLng = latLng;
		// A fix without a city keeps the previously stored city.
		if (location.getCity() != null) {
			ScanApp.currentCity = location.getCity();
		}
		// handler传值
		if (owner.handler != null) {
			// The handler is read from the owner on each fix, so no message is sent while it is
			// null.
			Message locationMsg = new Message();
			locationMsg.what = 11;
			locationMsg.obj = location;
			owner.handler.sendMessage(locationMsg);
		}
	}
}

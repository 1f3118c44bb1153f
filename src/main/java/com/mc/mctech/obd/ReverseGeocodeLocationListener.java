package com.mc.mctech.obd;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

/**
 * On each location fix, logs the coordinates and asks InsuranceActivity's geoCoder to
 * reverse-geocode that point. The fix's latitude and longitude go into the request as they are,
 * and each new fix starts another request.
 */
public class ReverseGeocodeLocationListener implements BDLocationListener {
	
	final InsuranceActivity activity;

	public ReverseGeocodeLocationListener(InsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		LatLng curPos = new LatLng(location.getLatitude(),
				location.getLongitude());
		Log.i("=-=-==-=-=-=", curPos.latitude + "   " + curPos.longitude);
		this.activity.geoCoder
				.reverseGeoCode(new ReverseGeoCodeOption().location(curPos));
	}
}

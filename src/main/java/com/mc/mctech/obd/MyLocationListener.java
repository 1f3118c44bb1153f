/*
 * Shows each location fix as the user's position on InteligWalking's map. It uses the fix's radius
 * as the accuracy and the compass heading in currentDirection as the direction. While
 * followLocation is set, the next fix also pans the map to that point.
 */
package com.mc.mctech.obd;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

public class MyLocationListener implements BDLocationListener {
	final InteligWalking walking;

	public MyLocationListener(InteligWalking walking) {
		this.walking = walking;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Fixes that are null, or that arrive while there is no map view, are dropped.
		if ((location == null) || (this.walking.mapView == null)) {
			return;
		}

		MyLocationData locData = new MyLocationData.Builder()
				.accuracy(location.getRadius())
				.direction(this.walking.currentDirection)
				.latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();
		this.walking.baiduMap.setMyLocationData(locData);
		if (this.walking.followLocation) {
			// Clearing the flag first means the map recenters once per request, not on every later
			// fix.
			this.walking.followLocation = false;
			MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(
					location.getLatitude(), location.getLongitude()));
			this.walking.baiduMap.animateMapStatus(u);
			return;
		}
	}
}

/*
 * Button listener that toggles InteligWalking's map location mode between NORMAL and COMPASS. Each
 * switch updates the button icon and applies a new MyLocationConfiguration built from the new
 * mode, with direction enabled, and the walking's bitmapDescriptor.
 */
package com.mc.mctech.obd;

import android.view.View;

import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;

class LocationModeSwitchListener implements View.OnClickListener {
	final InteligWalking walking;

	LocationModeSwitchListener(InteligWalking walking) {
		this.walking = walking;
	}

	@Override
	public void onClick(View v) {
		// Any other mode, FOLLOWING included, leaves the mode, the icon and the map unchanged.
		switch (this.walking.locationMode) {
		case NORMAL:
			this.walking.locationMode = LocationMode.COMPASS;
			this.walking.locationButton
					.setImageResource(R.drawable.main_icon_compass);
			this.walking.baiduMap
					.setMyLocationConfigeration(new MyLocationConfiguration(
							this.walking.locationMode, true,
							this.walking.bitmapDescriptor));
			break;
		case COMPASS:
			this.walking.locationMode = LocationMode.NORMAL;
			this.walking.locationButton
					.setImageResource(R.drawable.main_icon_follow);
			this.walking.baiduMap
					.setMyLocationConfigeration(new MyLocationConfiguration(
							this.walking.locationMode, true,
							this.walking.bitmapDescriptor));
			break;
		case FOLLOWING:
		}
	}
}

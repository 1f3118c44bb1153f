/* Stand-in for Baidu Map SDK's LatLng: a point in BD09 coordinates. */
package com.baidu.mapapi.model;

public final class LatLng {
	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}

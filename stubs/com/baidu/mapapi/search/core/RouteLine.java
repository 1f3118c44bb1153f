/* Stand-in for Baidu Map SDK's RouteLine: a planned route's points, length (m) and duration (s). */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class RouteLine {
	private final List<LatLng> points;
	private final int distance;
	private final int duration;

	protected RouteLine(List<LatLng> points, int distance, int duration) {
		this.points = points;
		this.distance = distance;
		this.duration = duration;
	}

	public List<LatLng> getPoints() {
		return points;
	}

	public int getDistance() {
		return distance;
	}

	public int getDuration() {
		return duration;
	}
}

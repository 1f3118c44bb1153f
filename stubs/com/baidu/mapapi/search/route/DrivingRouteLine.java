/* Stand-in for Baidu Map SDK's DrivingRouteLine: the straight line between the two ends, its great-circle length
   and the time it takes at an average town speed. */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Arrays;

public class DrivingRouteLine extends RouteLine {
	static final double SPEED = 30 / 3.6; // 平均车速 30 km/h, 以米/秒计

	DrivingRouteLine(LatLng from, LatLng to) {
		this(from, to, (int) Math.round(DistanceUtil.getDistance(from, to)));
	}

	private DrivingRouteLine(LatLng from, LatLng to, int distance) {
		super(Arrays.asList(from, to), distance, (int) Math.round(distance / SPEED));
	}
}

/* Stand-in for Baidu Map SDK's RoutePlanSearch: plans a driving route as the line between its two ends (see
   DrivingRouteLine); results reach the listener on the main looper. */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

public class RoutePlanSearch {
	private OnGetRoutePlanResultListener listener;

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	public void drivingSearch(DrivingRoutePlanOption option) {
		LatLng from = option.from == null ? null : option.from.getLocation();
		LatLng to = option.to == null ? null : option.to.getLocation();
		DrivingRouteResult result = new DrivingRouteResult(from == null || to == null ? null : new DrivingRouteLine(from, to));
		new Handler(Looper.getMainLooper()).post(() -> listener.onGetDrivingRouteResult(result));
	}

	public void destroy() {
	}
}

package com.mc.mctech.obd;

import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;

// 躲避拥堵的驾车路线
class JamRouteListener implements OnGetRoutePlanResultListener {
	final RoutePlanActivity activity;

	JamRouteListener(RoutePlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			return;
		}
		activity.avoidJamRoute = result.getRouteLines().get(0);
		activity.noJamOverlay = new DrivingRouteOverlay(activity.baiduMap);
		activity.noJamOverlay.setData(activity.avoidJamRoute);
		activity.noJamOverlay.addToMap();
		activity.noJamOverlay.zoomToSpan();
	}
}

package com.mc.mctech.obd;

import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;

// 时间最短的驾车路线
class TimeRouteListener implements OnGetRoutePlanResultListener {
	final RoutePlanActivity activity;

	TimeRouteListener(RoutePlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			return;
		}
		activity.minTimeRoute = result.getRouteLines().get(0);
		activity.minTimeOverlay = new DrivingRouteOverlay(activity.baiduMap);
		activity.minTimeOverlay.setData(activity.minTimeRoute);
		activity.minTimeOverlay.addToMap();
		activity.minTimeOverlay.zoomToSpan();
	}
}

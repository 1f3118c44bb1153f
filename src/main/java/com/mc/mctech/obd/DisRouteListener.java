package com.mc.mctech.obd;

import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;

// 距离最短的驾车路线
class DisRouteListener implements OnGetRoutePlanResultListener {
	final RoutePlanActivity activity;

	DisRouteListener(RoutePlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			return;
		}
		activity.minDistRoute = result.getRouteLines().get(0);
		activity.minDistOverlay = new DrivingRouteOverlay(activity.baiduMap);
		activity.minDistOverlay.setData(activity.minDistRoute);
		activity.minDistOverlay.addToMap();
		activity.minDistOverlay.zoomToSpan();
		// 默认显示距离最短的耗时和里程
		activity.needTimeView.setText("耗时：" + activity.formatDuration(activity.minDistRoute.getDuration()));
		activity.totalDistanceView.setText("里程：" + activity.formatDistance(activity.minDistRoute.getDistance()));
	}
}

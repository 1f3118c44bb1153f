/* Stand-in for Baidu Map SDK's OnGetRoutePlanResultListener: receives RoutePlanSearch's driving results. */
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {

	void onGetDrivingRouteResult(DrivingRouteResult result);
}

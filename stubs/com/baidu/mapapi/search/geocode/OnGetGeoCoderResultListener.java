/* Stand-in for Baidu Map SDK's OnGetGeoCoderResultListener: receives GeoCoder's reverse geocoding results. */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {

	void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}

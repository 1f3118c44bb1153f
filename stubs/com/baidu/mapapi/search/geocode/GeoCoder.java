/* Stand-in for Baidu Map SDK's GeoCoder: a point's address is that of the nearest POI of stubs/baidu-pois.txt
   within 1 km; results reach the listener (if one is set) on the main looper. */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;

public class GeoCoder {
	private OnGetGeoCoderResultListener listener;

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public void reverseGeoCode(ReverseGeoCodeOption option) {
		String address = null;
		double nearest = 1000;
		for (String[] row : PoiSearch.rows()) {
			PoiInfo poi = PoiSearch.info(row);
			double distance = DistanceUtil.getDistance(option.location, poi.location);
			if (distance >= 0 && distance <= nearest) {
				nearest = distance;
				address = poi.address;
			}
		}
		ReverseGeoCodeResult result = new ReverseGeoCodeResult(address, option.location);
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(() -> listener.onGetReverseGeoCodeResult(result));
		}
	}
}

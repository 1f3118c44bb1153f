/* Stand-in for Baidu Location SDK's LocationClient: once started it hands its listeners, on the main looper, a fix
   at the point of -Dbaidu.location="lat,lng[,city[,address]]" (default: the first POI of stubs/baidu-pois.txt), at
   start, at requestLocation and every scan span, until stop. City and address come only with setIsNeedAddress(true). */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocationClient {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;
	private final Runnable scan = new Runnable() {
		@Override
		public void run() {
			deliver();
			if (started && option.scanSpan > 0) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		if (!started) {
			started = true;
			handler.post(scan);
		}
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(scan);
	}

	public void requestLocation() {
		handler.post(() -> {
			if (started) {
				deliver();
			}
		});
	}

	private void deliver() {
		String setting = System.getProperty("baidu.location");
		String[] v;
		if (setting != null) {
			v = setting.split(",", 4);
		} else {
			String[] poi = PoiSearch.rows().get(0);
			v = new String[] {poi[5], poi[6], poi[3], poi[2]};
		}
		BDLocation location = new BDLocation();
		location.latitude = Double.parseDouble(v[0].trim());
		location.longitude = Double.parseDouble(v[1].trim());
		location.radius = 10f; // 模拟定位的精度(米)
		location.coorType = option.coorType;
		if (option.isNeedAddress) {
			location.city = v.length > 2 ? v[2].trim() : null;
			location.addrStr = v.length > 3 ? v[3].trim() : null;
			Matcher province = Pattern.compile("^.*?[省市]").matcher(location.addrStr == null ? "" : location.addrStr);
			location.province = province.find() ? province.group() : null;
		}
		for (BDLocationListener listener : new ArrayList<>(listeners)) {
			listener.onReceiveLocation(location);
		}
	}

	// 只做 "bd09ll2gcj": BD09 转 GCJ-02
	public static BDLocation getBDLocationInCoorType(BDLocation source, String type) {
		double xPi = Math.PI * 3000 / 180;
		double x = source.longitude - 0.0065, y = source.latitude - 0.006;
		double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
		double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
		BDLocation result = new BDLocation();
		result.latitude = z * Math.sin(theta);
		result.longitude = z * Math.cos(theta);
		result.coorType = "gcj02";
		return result;
	}
}

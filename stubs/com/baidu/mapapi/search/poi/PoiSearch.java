/* Stand-in for Baidu Map SDK's PoiSearch: searches the POI data file stubs/baidu-pois.txt (or -Dbaidu.pois=path;
   lines "uid|name|address|city|type|lat|lng") by keyword in a city or within a radius of a point, and by uid.
   Results reach the listener on the main looper. */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
	private OnGetPoiSearchResultListener listener;

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	public void searchInCity(PoiCitySearchOption option) {
		List<PoiInfo> found = new ArrayList<>();
		for (String[] row : rows()) {
			if (inCity(row, option.city) && matches(row, option.keyword)) {
				found.add(info(row));
			}
		}
		deliver(found, option.pageNum, option.pageCapacity);
	}

	// 半径内按距离由近到远
	public void searchNearby(PoiNearbySearchOption option) {
		List<PoiInfo> found = new ArrayList<>();
		for (String[] row : rows()) {
			PoiInfo poi = info(row);
			if (option.location != null && matches(row, option.keyword)
					&& DistanceUtil.getDistance(option.location, poi.location) <= option.radius) {
				found.add(poi);
			}
		}
		found.sort(Comparator.comparingDouble(p -> DistanceUtil.getDistance(option.location, p.location)));
		deliver(found, option.pageNum, option.pageCapacity);
	}

	public void searchPoiDetail(PoiDetailSearchOption option) {
		PoiInfo poi = null;
		for (String[] row : rows()) {
			if (row[0].equals(option.uid)) {
				poi = info(row);
			}
		}
		PoiDetailResult result = new PoiDetailResult(poi);
		new Handler(Looper.getMainLooper()).post(() -> listener.onGetPoiDetailResult(result));
	}

	public void destroy() {
	}

	private void deliver(List<PoiInfo> found, int pageNum, int pageCapacity) {
		int from = Math.min(pageNum * pageCapacity, found.size());
		PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, Math.min(from + pageCapacity, found.size()))));
		new Handler(Looper.getMainLooper()).post(() -> listener.onGetPoiResult(result));
	}

	public static List<String[]> rows() {
		List<String[]> rows = new ArrayList<>();
		try {
			for (String line : Files.readAllLines(Paths.get(System.getProperty("baidu.pois", "stubs/baidu-pois.txt")))) {
				if (!line.trim().isEmpty() && !line.startsWith("#")) {
					rows.add(line.trim().split("\\s*[|\t]\\s*"));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return rows;
	}

	public static PoiInfo info(String[] row) {
		PoiInfo poi = new PoiInfo();
		poi.uid = row[0];
		poi.name = row[1];
		poi.address = row[2];
		poi.city = row[3];
		poi.phoneNum = "";
		poi.type = PoiInfo.POITYPE.POINT;
		poi.location = new LatLng(Double.parseDouble(row[5]), Double.parseDouble(row[6]));
		return poi;
	}

	// "北京" 与 "北京市" 同城
	public static boolean inCity(String[] row, String city) {
		return city != null && row[3].replace("市", "").equals(city.replace("市", ""));
	}

	private static boolean matches(String[] row, String keyword) {
		return keyword != null && (row[1].contains(keyword) || row[4].contains(keyword));
	}
}

/* Stand-in for Baidu Map SDK's PlanNode: a route end, by point or by place name (found in stubs/baidu-pois.txt). */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiSearch;

public class PlanNode {
	private final LatLng location;
	private final String city;
	private final String name;

	private PlanNode(LatLng location, String city, String name) {
		this.location = location;
		this.city = city;
		this.name = name;
	}

	public static PlanNode withLocation(LatLng location) {
		return new PlanNode(location, null, null);
	}

	public static PlanNode withCityNameAndPlaceName(String city, String name) {
		return new PlanNode(null, city, name);
	}

	// 按名称找不到时为 null
	public LatLng getLocation() {
		if (location != null || name == null) {
			return location;
		}
		for (String[] row : PoiSearch.rows()) {
			if (PoiSearch.inCity(row, city) && row[1].contains(name)) {
				return PoiSearch.info(row).location;
			}
		}
		return null;
	}
}

/* Stand-in for Baidu Map SDK's PoiDetailResult: the details of the POI asked for by uid. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
	private final PoiInfo poi;

	PoiDetailResult(PoiInfo poi) {
		super(poi != null);
		this.poi = poi;
	}

	public String getUid() {
		return poi == null ? null : poi.uid;
	}

	public String getName() {
		return poi == null ? null : poi.name;
	}

	public String getAddress() {
		return poi == null ? null : poi.address;
	}

	public LatLng getLocation() {
		return poi == null ? null : poi.location;
	}
}

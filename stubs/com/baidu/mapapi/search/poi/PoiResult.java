/* Stand-in for Baidu Map SDK's PoiResult: one page of found POIs. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
	private final List<PoiInfo> pois;

	public PoiResult(List<PoiInfo> pois) {
		super(!pois.isEmpty());
		this.pois = pois;
	}

	public List<PoiInfo> getAllPoi() {
		return pois;
	}
}

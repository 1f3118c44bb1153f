/* Stand-in for Baidu Map SDK's DrivingRouteResult: the planned driving routes (none if an end is unknown). */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class DrivingRouteResult extends SearchResult {
	private final List<DrivingRouteLine> lines;

	DrivingRouteResult(DrivingRouteLine line) {
		super(line != null);
		lines = line == null ? null : Collections.singletonList(line);
	}

	public List<DrivingRouteLine> getRouteLines() {
		return lines;
	}
}

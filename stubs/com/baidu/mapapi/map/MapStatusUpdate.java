/* Stand-in for Baidu Map SDK's MapStatusUpdate: the status to set; a null target or NaN zoom keeps the map's own. */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
	final MapStatus status;

	MapStatusUpdate(MapStatus status) {
		this.status = status;
	}
}

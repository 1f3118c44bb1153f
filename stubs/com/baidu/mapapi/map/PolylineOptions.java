/* Stand-in for Baidu Map SDK's PolylineOptions: the points, color and width of a line overlay. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolylineOptions extends OverlayOptions {
	private List<LatLng> points;
	private int color = 0xFF000000;
	private int width = 5;
	private int zIndex;

	public PolylineOptions points(List<LatLng> points) {
		this.points = points;
		return this;
	}

	public PolylineOptions color(int color) {
		this.color = color;
		return this;
	}

	public PolylineOptions width(int width) {
		this.width = width;
		return this;
	}

	public int getZIndex() {
		return zIndex;
	}

	@Override
	Overlay make() {
		Overlay line = new Overlay();
		line.zIndex = zIndex;
		return line;
	}
}

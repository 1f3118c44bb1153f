/* Stand-in for the OverlayManager helper of Baidu's map samples: puts a set of overlays on a BaiduMap, takes them
   off, and centers the map on their markers. */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
	final BaiduMap baiduMap;
	final List<Overlay> overlays = new ArrayList<>();

	public OverlayManager(BaiduMap baiduMap) {
		this.baiduMap = baiduMap;
	}

	public abstract List<OverlayOptions> getOverlayOptions();

	public final void addToMap() {
		removeFromMap();
		for (OverlayOptions options : getOverlayOptions()) {
			overlays.add(baiduMap.addOverlay(options));
		}
	}

	public final void removeFromMap() {
		for (Overlay overlay : overlays) {
			overlay.remove();
		}
		overlays.clear();
	}

	// 以标注外接框的中心为地图中心, 缩放到恰能容下外接框 (按约 4 个 256 像素瓦片宽的屏幕计)
	public void zoomToSpan() {
		double north = -90, south = 90, east = -180, west = 180;
		for (Overlay overlay : overlays) {
			if (overlay instanceof Marker) {
				LatLng p = ((Marker) overlay).getPosition();
				north = Math.max(north, p.latitude);
				south = Math.min(south, p.latitude);
				east = Math.max(east, p.longitude);
				west = Math.min(west, p.longitude);
			}
		}
		if (north < south) {
			return;
		}
		double span = Math.max(north - south, east - west);
		float zoom = (float) Math.max(3, Math.min(21, Math.log(360 * 4 / span) / Math.log(2)));
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng((north + south) / 2, (east + west) / 2), zoom));
	}
}

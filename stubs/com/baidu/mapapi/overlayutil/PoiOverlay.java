/* Stand-in for the PoiOverlay helper of Baidu's map samples: a marker per POI of a PoiResult (extra info "index");
   a click on one of them reaches onPoiClick(index). */
package com.baidu.mapapi.overlayutil;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

public class PoiOverlay extends OverlayManager {
	private PoiResult poiResult;

	public PoiOverlay(BaiduMap baiduMap) {
		super(baiduMap);
	}

	public void setData(PoiResult poiResult) {
		this.poiResult = poiResult;
	}

	public PoiResult getPoiResult() {
		return poiResult;
	}

	@Override
	public List<OverlayOptions> getOverlayOptions() {
		List<OverlayOptions> options = new ArrayList<>();
		if (poiResult == null) {
			return options;
		}
		List<PoiInfo> pois = poiResult.getAllPoi();
		for (int i = 0; i < pois.size(); i++) {
			Bundle extra = new Bundle();
			extra.putInt("index", i);
			options.add(new MarkerOptions().position(pois.get(i).location).title(pois.get(i).name).extraInfo(extra));
		}
		return options;
	}

	public boolean onPoiClick(int index) {
		return false;
	}

	@Override
	public final boolean onMarkerClick(Marker marker) {
		return overlays.contains(marker) && onPoiClick(marker.getExtraInfo().getInt("index"));
	}
}

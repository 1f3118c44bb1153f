package com.mc.mctech.obd;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.PoiInfo;

class PoiMarkerOverlay extends PoiOverlay {
	final SearchResultActivity activity;

	public PoiMarkerOverlay(SearchResultActivity activity, BaiduMap map) {
		super(map);
		this.activity = activity;
	}

	// 点中的标注换成选中图标
	@Override
	public boolean onPoiClick(int position) {
		super.onPoiClick(position);
		PoiInfo item = getPoiResult().getAllPoi().get(position);
		if (activity.overlay != null) {
			activity.overlay.remove();
		}
		activity.overlay = activity.baiduMap.addOverlay(new MarkerOptions().position(item.location)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.selmarker)));
		return true;
	}
}

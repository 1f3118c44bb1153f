/*
 * Point-of-interest overlay for BrokeRuleDangerousActivity. Tapping a result moves the activity's
 * myLocation to that point and swaps its selection marker.
 */
package com.mc.mctech.obd;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.PoiInfo;

class BrokeRulePoiOverlay extends PoiOverlay{
	final BrokeRuleDangerousActivity activity;
	public BrokeRulePoiOverlay(BrokeRuleDangerousActivity brokeRuleDangerous, BaiduMap baiduMap) {
		super(baiduMap);
		this.activity = brokeRuleDangerous;
	}
	
	@Override
	public boolean onPoiClick(int index) {
		super.onPoiClick(index);
		PoiInfo poi = getPoiResult().getAllPoi().get(index);
		activity.myLocation = poi.location;
		// Removing the previous marker first means this method leaves only one marker of its own
		// on the map.
		if(activity.overlay != null){
			activity.overlay.remove();
		}
		MarkerOptions mark = new MarkerOptions();
		mark.position(poi.location);
		mark.icon(BitmapDescriptorFactory.fromResource(R.drawable.selmarker));
		activity.overlay = activity.baiduMap.addOverlay(mark);
		// Returning true tells the map the tap was handled.
		return true;
	}
}

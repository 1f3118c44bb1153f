/*
 * Lets a tap on a POI search result set the route plan's end point and mark it with a selection
 * marker, storing that marker back on the plan so the next tap can replace it.
 */
package com.mc.mctech.obd;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.PoiInfo;

class DestinationPoiOverlay extends PoiOverlay {
    final BeforeRoutePlan plan;

    public DestinationPoiOverlay(BeforeRoutePlan beforeRoutePlan, BaiduMap map) {
        super(map);
        plan = beforeRoutePlan;
    }

    public boolean onPoiClick(int position) {
        super.onPoiClick(position);
        PoiInfo item = getPoiResult().getAllPoi().get(position);
        plan.endLatLng = item.location;
        // Removes the marker left by the previous tap, so repeated taps do not pile up selection
        // markers.
        if (plan.overlay != null) {
            plan.overlay.remove();
        }
        MarkerOptions options = new MarkerOptions();
        options.position(item.location);
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.selmarker));
        plan.overlay = plan.baiduMap.addOverlay(options);
        // Returning true reports the click as handled.
        return true;
    }
}

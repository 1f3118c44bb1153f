/*
 * Turns a tap on a place-search result into the chosen destination. The plan's end point is set, a
 * single marker replaces any earlier one, and the map pans to that point.
 */
package com.mc.mctech.obd;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.search.core.PoiInfo;

class PoiListItemClickListener implements AdapterView.OnItemClickListener {
    final BeforeRoutePlan plan;

    PoiListItemClickListener(BeforeRoutePlan beforeRoutePlan) {
        this.plan = beforeRoutePlan;
    }

    public void onItemClick(AdapterView adapterView, View view, int position, long idLong) {
        // The tapped position indexes poiList directly, so the list shown must stay in step with
        // poiList.
        PoiInfo item = (PoiInfo) plan.poiList.get(position);
        plan.endLatLng = item.location;
        // Removing the previous overlay keeps at most one destination marker on the map.
        if (plan.overlay != null) {
            plan.overlay.remove();
        }
        MarkerOptions options = new MarkerOptions();
        options.position(item.location);
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.selmarker));
        plan.overlay = plan.baiduMap.addOverlay(options);
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(item.location);
        plan.baiduMap.animateMapStatus(update);
    }
}

/*
 * Handles taps on the parking result list. The tapped place becomes the fragment's destination,
 * gets the selected-place marker, and the map pans to it. It works directly on fields of
 * ParkFragment, and ParkPoiOverlay performs the same marker step for taps on the map itself.
 */
package com.mc.mctech.obd.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.search.core.PoiInfo;
import com.mc.mctech.obd.R;

class ParkItemClickListener implements AdapterView.OnItemClickListener {
    final ParkFragment parkFragment;

    ParkItemClickListener(ParkFragment fragment) {
        parkFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes poiInfos directly, so the list shown must be built from that same
        // list in the same order.
        PoiInfo poi = (PoiInfo) parkFragment.poiInfos.get(position);
        parkFragment.destination = poi.location;
        // Removing the previous marker first keeps only one selected marker on the map.
        if (parkFragment.selectedMarker != null) {
            parkFragment.selectedMarker.remove();
        }
        MarkerOptions options = new MarkerOptions();
        options.position(poi.location);
        BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.selmarker);
        options.icon(bd);
        parkFragment.selectedMarker = parkFragment.baiduMap.addOverlay(options);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(poi.location);
        parkFragment.baiduMap.animateMapStatus(u);
    }
}

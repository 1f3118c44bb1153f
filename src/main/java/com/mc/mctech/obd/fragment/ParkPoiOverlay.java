/*
 * Draws parking search results as map markers. When one is tapped, it starts a detail search for
 * that place, makes it the destination and swaps in the selected-place marker, the same way
 * ParkItemClickListener handles list taps.
 */
package com.mc.mctech.obd.fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.mc.mctech.obd.R;

class ParkPoiOverlay extends PoiOverlay {
    final ParkFragment parkFragment;

    public ParkPoiOverlay(ParkFragment fragment, BaiduMap basemap) {
        super(basemap);
        parkFragment = fragment;
    }

    @Override
    public boolean onPoiClick(int index) {
        super.onPoiClick(index);
        // The index is a position in the full list of places from the search result currently set
        // on this overlay.
        PoiInfo poi = getPoiResult().getAllPoi().get(index);
        parkFragment.poiSearch.searchPoiDetail(new PoiDetailSearchOption().poiUid(poi.uid));
        parkFragment.destination = poi.location;
        if (parkFragment.selectedMarker != null) {
            parkFragment.selectedMarker.remove();
        }
        MarkerOptions options = new MarkerOptions();
        options.position(poi.location);
        BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.selmarker);
        options.icon(bd);
        parkFragment.selectedMarker = parkFragment.baiduMap.addOverlay(options);
        // Returning true reports the tap as handled.
        return true;
    }
}

/*
 * Handles taps on the POI search result list. It reads the tapped result by position, records its
 * location as the activity's selected location, replaces the selection marker on the Baidu map
 * with one at that spot, and animates the map to center on it.
 */
package com.mc.mctech.obd;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.search.core.PoiInfo;

class PoiItemClickListener implements AdapterView.OnItemClickListener {
   final ParkingassistantActivity activity;

   PoiItemClickListener(ParkingassistantActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      // Position indexes poiResults directly, so that list has to be in the same order as the rows
      // shown by the adapter.
      PoiInfo poiInfo = (PoiInfo)this.activity.poiResults.get(position);
      this.activity.selectedLocation = poiInfo.location;
      // Removing the previous marker first keeps repeated taps from stacking several selection
      // markers on the map.
      if(this.activity.selectedMarker != null) {
         this.activity.selectedMarker.remove();
      }

      MarkerOptions markerOptions = new MarkerOptions();
      markerOptions.position(poiInfo.location);
      markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.selmarker));
      this.activity.selectedMarker = this.activity.baiduMap.addOverlay(markerOptions);
      MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(poiInfo.location);
      this.activity.baiduMap.animateMapStatus(statusUpdate);
   }
}

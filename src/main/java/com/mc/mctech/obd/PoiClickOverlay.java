/*
 * Makes the points of interest from a Baidu search result clickable on the parking map. A click
 * requests full details for that POI through the activity's poiSearch. It also stores the POI's
 * location as the activity's selected location and moves a single highlight marker onto it.
 */
package com.mc.mctech.obd;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;

class PoiClickOverlay extends PoiOverlay {
   final ParkingassistantActivity activity;

   public PoiClickOverlay(ParkingassistantActivity activity, BaiduMap map) {
      super(map);
      this.activity = activity;
   }

   @Override
   public boolean onPoiClick(int index) {
      // The base handling runs first, then the clicked index is used to look up the same POI in
      // the current search result.
      super.onPoiClick(index);
      PoiInfo poiInfo = this.getPoiResult().getAllPoi().get(index);
      this.activity.poiSearch.searchPoiDetail((new PoiDetailSearchOption()).poiUid(poiInfo.uid));
      this.activity.selectedLocation = poiInfo.location;
      // The previous highlight is removed first, so only one selection marker exists at a time.
      if(this.activity.selectedMarker != null) {
         this.activity.selectedMarker.remove();
      }

      MarkerOptions markerOptions = new MarkerOptions();
      markerOptions.position(poiInfo.location);
      markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.selmarker));
      this.activity.selectedMarker = this.activity.baiduMap.addOverlay(markerOptions);
      // Returning true marks the click as handled.
      return true;
   }
}

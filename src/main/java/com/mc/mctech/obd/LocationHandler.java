/*
 * Handles location messages. A message with code 11 carries a location, which becomes the route
 * start point and recentres the map at zoom 18. When a destination has been typed, it also starts
 * a place search in that location's city.
 */
package com.mc.mctech.obd;

import android.os.Handler;
import android.os.Message;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;

class LocationHandler extends Handler {
    final BeforeRoutePlan plan;

    LocationHandler(BeforeRoutePlan beforeRoutePlan) {
        plan = beforeRoutePlan;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 11: {
                BDLocation location = (BDLocation) message.obj;
                // A null location leaves the start point and the map unchanged.
                if (location != null){
                    plan.startLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(plan.startLatLng, 18.0f);
                    plan.baiduMap.animateMapStatus(update);
                    // An empty destination field skips the search. Otherwise only the first
                    // results page, page 0, is requested.
                    if (!plan.endInput.getText().toString().equals("")) {
                        plan.poiSearch.searchInCity(
                                new PoiCitySearchOption().city(location.getCity()).keyword(plan.endInput.getText().toString()).pageNum(0));
                    }
                }
                break;
            }
        }
    }
}

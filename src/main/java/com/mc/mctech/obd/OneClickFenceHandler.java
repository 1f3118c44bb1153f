/*
 * Runs on the UI thread and applies background fence results to the map screen of
 * OneClickFenceActivity, keyed by Message.what. Code 2 carries a location JSON object, and only a
 * non-positive "ret" updates the location and reveals the fence editor. Code 11 carries a LatLng
 * and redraws the user marker centred at zoom 17. Code 13 carries the fence JSON: it places a
 * marker at the fence centre, shows the fence info and stops the activity's fence thread. Other
 * codes are ignored.
 */
package com.mc.mctech.obd;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

class OneClickFenceHandler extends Handler {
   final OneClickFenceActivity activity;

   OneClickFenceHandler(OneClickFenceActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message message) {
      switch(message.what) {
      case 2:
         JSONObject fenceResult = (JSONObject)message.obj;
         Log.d("Fence", fenceResult.toString());

         try {
            // A positive ret breaks out of the switch, so nothing on screen changes for that
            // result.
            if(fenceResult.getInt("ret") > 0) {
               break;
            }

            this.activity.updateLocation(fenceResult);
            this.activity.fenceEdit.setVisibility(View.VISIBLE);
            return;
         } catch (JSONException e) {
            e.printStackTrace();
            return;
         }
      case 11:
         // clear() removes every overlay on the map, including any fence centre marker added under
         // code 13, before the new location marker is placed.
         this.activity.baiduMap.clear();
         LatLng location = (LatLng)message.obj;
         BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.mylocation);
         // zIndex 9 keeps this marker above overlays with a lower index. It is draggable so the
         // user can move it.
         MarkerOptions markerOptions = (new MarkerOptions()).position(location).icon(icon).zIndex(9).draggable(true);
         if(this.activity.marker != null) {
            this.activity.marker.remove();
         }

         this.activity.marker = (Marker)this.activity.baiduMap.addOverlay(markerOptions);
         MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newMapStatus((new MapStatus.Builder()).target(location).zoom(17.0F).build());
         this.activity.baiduMap.animateMapStatus(statusUpdate);
         return;
      case 13:
         JSONObject railResult = (JSONObject)message.obj;

         try {
            // "raillnglat" is expected to hold two corners separated by a comma, each written as
            // lng@lat. Longitude comes first in each pair.
            String[] corners = railResult.getString("raillnglat").split(",");
            String firstCorner = corners[0];
            // With only one corner the second becomes empty. The marker block is then skipped, but
            // the info, thread stop and editor steps below still run.
            String secondCorner = corners.length > 1 ? corners[1] : "";
            if(!TextUtils.isEmpty(firstCorner) && !TextUtils.isEmpty(secondCorner)) {
               String firstLng = firstCorner.split("@")[0];
               String firstLat = firstCorner.split("@")[1];
               String secondLng = secondCorner.split("@")[0];
               String secondLat = secondCorner.split("@")[1];
               double firstLatValue = Double.valueOf(firstLat).doubleValue();
               double firstLngValue = Double.valueOf(firstLng).doubleValue();
               double secondLatValue = Double.valueOf(secondLat).doubleValue();
               double secondLngValue = Double.valueOf(secondLng).doubleValue();
               // Marker goes to the middle of the two fence corners
               LatLng center = new LatLng((firstLatValue + secondLatValue) / 2.0D, (firstLngValue + secondLngValue) / 2.0D);
               // Removing the previous centre overlay keeps at most one fence centre marker on the
               // map across repeated results.
               if(this.activity.overlay != null) {
                  this.activity.overlay.remove();
               }

               MarkerOptions centerOptions = new MarkerOptions();
               centerOptions.position(center);
               centerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.norm_gis01_west));
               this.activity.overlay = this.activity.baiduMap.addOverlay(centerOptions);
            }

            this.activity.showRailInfo(railResult.getInt("ret"), railResult);
            // The fence thread is stopped once a fence result has arrived and been shown.
            this.activity.stopFenceThread();
            this.activity.fenceEdit.setVisibility(View.VISIBLE);
            return;
         } catch (JSONException e) {
            e.printStackTrace();
            return;
         }
      default:
      }
   }
}

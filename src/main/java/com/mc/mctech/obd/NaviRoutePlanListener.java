/*
 * Receives the outcome of a Baidu navigation route plan. On success it opens BNavigatorActivity,
 * passing the planned node and the activity's current location as the start. On failure it shows a
 * toast.
 */
package com.mc.mctech.obd;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;

class NaviRoutePlanListener implements BaiduNaviManager.RoutePlanListener {
   final ParkingassistantActivity activity;
   /**
    * This is the route node given at construction. It is forwarded unchanged to the navigator
    * screen.
    */
   private BNRoutePlanNode routePlanNode = null;

   public NaviRoutePlanListener(ParkingassistantActivity activity, BNRoutePlanNode routePlanNode) {
      this.activity = activity;
      this.routePlanNode = routePlanNode;
   }

   @Override
   public void onJumpToNavigator() {
      Intent intent = new Intent(this.activity, BNavigatorActivity.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("routePlanNode", this.routePlanNode);
      // currentLocation must be non-null by the time route planning succeeds, or this line throws.
      bundle.putDouble("startLat", this.activity.currentLocation.latitude);
      bundle.putDouble("startLng", this.activity.currentLocation.longitude);
      intent.putExtras(bundle);
      this.activity.startActivity(intent);
   }

   @Override
   public void onRoutePlanFailed() {
      Toast.makeText(this.activity, "导航失败", Toast.LENGTH_SHORT).show();
   }
}

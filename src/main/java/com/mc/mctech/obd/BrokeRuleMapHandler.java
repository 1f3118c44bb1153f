/*
 * Turns a successful violation-hotspot response into list rows and map markers on the
 * BrokeRuleDangerousActivity's Baidu map. Only messages with what 200 are handled; any other code,
 * such as -200 or 0, passes through with no action.
 */
package com.mc.mctech.obd;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

class BrokeRuleMapHandler extends Handler
{
  BrokeRuleMapHandler(BrokeRuleDangerousActivity dActivity)
  {
    super();
    this.activity = dActivity;
  }
  
  /**
   * Handles the message from the server.
   */
  public void handleMessage(Message msg) {
    switch (msg.what)
    {
      case 200:
    	// The map is cleared before parsing so markers from an earlier response do not stay on
    	// screen.
    	activity.baiduMap.clear(); 
    	activity.parseViolations(msg.obj.toString());
        this.activity.poiList.setAdapter(new PoiAdapter(activity, this.activity.violationList));
        this.activity.showMyLocation();
        if (this.activity.violationList.isEmpty()) {
          break; // 附近没有违章高发地点：只显示空列表和我的位置
        }
        // Reads the first parsed entry, so this must stay after the empty check above.
        this.activity.myLocation = ((PoiInfo)this.activity.violationList.get(0)).location;//得到当前位置
        this.activity.showViolationsOnMap();
        final PoiOverlay poiOverlay = new BrokeRulePoiOverlay(this.activity, this.activity.baiduMap);
        poiOverlay.setData(new PoiResult(this.activity.violationList));
        // The overlay becomes the marker listener before it is drawn, and the list's item listener
        // calls onPoiClick with the same position, so row n and marker n behave alike.
        this.activity.baiduMap.setOnMarkerClickListener(poiOverlay);
        poiOverlay.addToMap();
        poiOverlay.zoomToSpan();
        this.activity.poiList.setAdapter(new PoiAdapter(this.activity, activity.violationList));
        // 点击地址与点击它的标注相同
        this.activity.poiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            poiOverlay.onPoiClick(position);
          }
        });
        
    
     break;
      }
  }   
  final BrokeRuleDangerousActivity activity;
}

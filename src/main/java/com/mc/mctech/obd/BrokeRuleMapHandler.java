package com.mc.mctech.obd;

import android.os.Handler;
import android.os.Message;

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
    	activity.baiduMap.clear(); 
    	activity.parseViolations(msg.obj.toString());
        this.activity.myLocation = ((PoiInfo)this.activity.violationList.get(0)).location;//得到当前位置
        this.activity.poiList.setAdapter(new PoiAdapter(activity, this.activity.violationList));
        this.activity.showMyLocation();
        this.activity.showViolationsOnMap();
        PoiOverlay localPoiOverlay2 = new BrokeRulePoiOverlay(this.activity, this.activity.baiduMap);
        localPoiOverlay2.setData(new PoiResult(this.activity.violationList));
        this.activity.baiduMap.setOnMarkerClickListener(localPoiOverlay2);
        localPoiOverlay2.addToMap();
        localPoiOverlay2.zoomToSpan();
        this.activity.poiList.setAdapter(new PoiAdapter(this.activity, activity.violationList));
        
    
     break;
      }
  }   
  final BrokeRuleDangerousActivity activity;
}

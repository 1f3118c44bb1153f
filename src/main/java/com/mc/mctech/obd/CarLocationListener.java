package com.mc.mctech.obd;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;

public class CarLocationListener implements BDLocationListener {

    final AddCarinfoActivity activity;

    public CarLocationListener(AddCarinfoActivity addcarinfoactivity) {
        activity = addcarinfoactivity;
    }

    @Override
    public void onReceiveLocation(BDLocation bdlocation) {
        new LatLng(bdlocation.getLatitude(), bdlocation.getLongitude());
        Log.i("=-=-==-=-=-=", (new StringBuilder(String.valueOf(bdlocation.getProvince()))).append(bdlocation.getCity()).append(bdlocation.getCityCode()).toString());
        String s = bdlocation.getProvince();
        String s1 = bdlocation.getCity();
        if (s == null || !s.contains("\u5317\u4EAC") && !s.contains("\u4E0A\u6D77") && !s.contains("\u5929\u6D25") && !s.contains("\u91CD\u5E86")) {
            (new StringBuilder(String.valueOf(s))).append(s1).toString();
        }
        activity.locationClient.stop();
    }

}

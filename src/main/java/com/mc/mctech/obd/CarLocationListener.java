/*
 * Location callback for the car-info screen that logs the province, city and city code of a fix.
 * It then stops the activity's location client, so the client is shut down after a single fix
 * arrives.
 */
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
        String province = bdlocation.getProvince();
        String city = bdlocation.getCity();
        // The province is compared against four fixed names; a null province also enters this
        // branch.
        if (province == null || !province.contains("\u5317\u4EAC") && !province.contains("\u4E0A\u6D77") && !province.contains("\u5929\u6D25") && !province.contains("\u91CD\u5E86")) {
            (new StringBuilder(String.valueOf(province))).append(city).toString();
        }
        activity.locationClient.stop();
    }

}

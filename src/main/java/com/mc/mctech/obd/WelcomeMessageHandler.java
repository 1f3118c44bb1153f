/*
 * Main-thread handler for the welcome screen that dispatches on message codes sent by background
 * work. Codes 200 and -200 carry per-city violation query results: records are sorted and appended
 * to the app-wide list, while no-violation and failed queries bump counters. Every outcome calls
 * queryNextCity, so the city-by-city chain keeps advancing. Code 11 carries a location fix that
 * updates the mileage and city text and periodically reloads weather. Code 1 ends the start-up
 * animation, and code 300 passes a "version,url" pair to the version check.
 */
package com.mc.mctech.obd;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.mc.mctech.obd.model.PeccancyMobel;
import com.mc.mctech.obd.util.AlarmTimeComparator;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

class WelcomeMessageHandler extends Handler {
    final WelcomeActivity activity;

    WelcomeMessageHandler(WelcomeActivity welcomeactivity) {
        activity = welcomeactivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case -200:
            activity.cityName = "3";
            // A failed request counts as pending and still moves on, so one bad city does not
            // stall the chain.
            activity.pendingCount = 1 + activity.pendingCount;
            activity.queryNextCity();
            Log.i("*********error message=", "");
            break;
        case 1:
            activity.circleView.setProgress(1);
            activity.afterAnimImage.setVisibility(View.VISIBLE);
            activity.animCircle.clearAnimation();
            activity.animCircle.setVisibility(View.INVISIBLE);
            activity.animBackground.setVisibility(View.INVISIBLE);
            break;
        case 11: {
            BDLocation bdlocation = (BDLocation)message.obj;
            LatLng latlng = new LatLng(bdlocation.getLatitude(), bdlocation.getLongitude());
            // Mileage prints with two decimals, so 3.456 becomes "3.46" followed by "km".
            activity.milesText.setText((new StringBuilder("\u4ECA\u65E5\u91CC\u7A0B")).append(String.format("%.2f", new Object[] {
                Float.valueOf(ScanApp.todayMileage)
            })).append("km").toString());
            // defaultCity is set even when the fix has no city, while the text view keeps its
            // previous city in that case.
            WelcomeActivity.defaultCity = bdlocation.getCity();
            if (bdlocation.getCity() != null && !bdlocation.getCity().equals(""))
                activity.cityText.setText(bdlocation.getCity());
            // Weather is reloaded only once every weatherRefreshCount location updates
            if (activity.weatherCountdown <= 0) {
                activity.weatherCountdown = activity.weatherRefreshCount;
                activity.loadWeather(latlng);
            }
            // Worked example: with weatherRefreshCount 5 and the countdown at 0, the first fix
            // loads weather and leaves 4. The next four fixes only count down to 0, and the sixth
            // reloads, giving one load per five fixes.
            activity.weatherCountdown = activity.weatherCountdown - 1;
            break;
        }
        case 200:
            try {
                Log.i("*********success message=", (String)message.obj);
                JSONObject jsonobject = new JSONObject((String)message.obj);
                String status = jsonobject.getString("status");
                if (status.equals("0")) {
                    if (ScanApp.itemList == null) // 各城市的违章都保留
                        ScanApp.itemList = new ArrayList();
                    JSONArray jsonarray = jsonobject.getJSONArray("volationRecord");
                    ArrayList arraylist = new ArrayList();
                    for (int i = 0; i < jsonarray.length(); i++)
                        arraylist.add(jsonarray.optJSONObject(i));

                    // Records are ordered by AlarmTimeComparator before conversion, so each city's
                    // records join itemList in that order, after those of earlier cities.
                    Collections.sort(arraylist, new AlarmTimeComparator());
                    JSONArray sortedRecords = new JSONArray();
                    for (int j = 0; j < arraylist.size(); j++)
                        sortedRecords.put((JSONObject)arraylist.get(j));

                    for (int k = 0; k < sortedRecords.length(); k++) {
                        // getString throws on a missing key, and the catch counts the city as
                        // pending, but records converted before the failure stay in itemList.
                        String score = sortedRecords.getJSONObject(k).getString("score");
                        String id = sortedRecords.getJSONObject(k).getString("id");
                        String content = sortedRecords.getJSONObject(k).getString("content");
                        String time = sortedRecords.getJSONObject(k).getString("time");
                        String price = sortedRecords.getJSONObject(k).getString("price");
                        String legalnum = sortedRecords.getJSONObject(k).getString("legalnum");
                        String address = sortedRecords.getJSONObject(k).getString("address");
                        PeccancyMobel peccancymobel = new PeccancyMobel(score, id, content, time, price, legalnum, address);
                        ScanApp.itemList.add(peccancymobel);
                    }

                    activity.queryNextCity();
                } else
                if (status.equals("1")) {
                    // Status "1" counts a city with no violations; any other status counts as
                    // pending.
                    activity.noViolationCount = 1 + activity.noViolationCount;
                    activity.queryNextCity();
                } else {
                    activity.pendingCount = 1 + activity.pendingCount;
                    activity.queryNextCity();
                }
            }
            catch (Exception exception) {
                activity.pendingCount = 1 + activity.pendingCount;
                activity.queryNextCity();
                exception.printStackTrace();
            }
            break;
        case 300: {
            String versionAndUrl = message.obj.toString();
            // For example, "2.1,U" gives version "2.1" and url "U".
            String url = versionAndUrl.split(",")[1];
            String version = versionAndUrl.split(",")[0];
            activity.checkVersion(url, version);
            break;
        }
        default:
            break;
        }
    }
}

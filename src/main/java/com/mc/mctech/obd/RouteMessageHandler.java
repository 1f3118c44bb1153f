/*
 * Main-thread handler for the navigation activity that reacts to message codes. Code 8 stops
 * recording, 1024 starts recording and marks the camera active, and 147 carries a JSON reply
 * listing cars. For a car list it rebuilds the activity's car list and layer items together and
 * converts each position from bd09ll. It then draws each car's speed onto a marker bitmap and
 * hands all items to the route guide manager as a custom layer. Any exception is caught and
 * printed, so a malformed reply does not escape the handler.
 */
package com.mc.mctech.obd;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.mc.mctech.obd.util.CarItem;
import com.mc.mctech.obd.util.GeoUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class RouteMessageHandler extends Handler {
    final BNavigatorActivity activity;

    RouteMessageHandler(BNavigatorActivity bnavigatoractivity) {
        activity = bnavigatoractivity;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            switch (message.what) {
            case 8:
                activity.stopRecording();
                break;
            case 147: {
                JSONObject reply = (JSONObject)message.obj;
                // A reply whose "ret" is not 0, or whose data array is empty, leaves the current
                // car list and layer untouched.
                if (reply.getInt("ret") == 0) {
                    JSONArray jsonarray = reply.getJSONArray("data");
                    if (jsonarray.length() > 0) {
                        Log.i(activity.logTag, jsonarray.toString());
                        // Both lists are cleared together so carList and layerItems stay
                        // index-aligned, one entry per car in reply order.
                        activity.layerItems.clear();
                        activity.carList.clear();
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject car = (JSONObject)jsonarray.get(i);
                            // getString throws on a missing key, which ends the loop; cars added
                            // before that stay in the lists, but the layer below is not updated.
                            String imei = car.getString("imei");
                            String name = car.getString("name");
                            String lat = car.getString("lat");
                            String lng = car.getString("lng");
                            String gpsTime = car.getString("gps_time");
                            String course = car.getString("course");
                            String speed = car.getString("speed");
                            CarItem caritem = new CarItem(name, imei, gpsTime, lat, lng, course, speed);
                            activity.carList.add(caritem);
                            BDLocation bdlocation = new BDLocation();
                            bdlocation.setCoorType("bd09ll");
                            // Coordinates arrive as strings, and a non-numeric value throws, which
                            // the outer catch handles.
                            bdlocation.setLatitude(Double.parseDouble(lat));
                            bdlocation.setLongitude(Double.parseDouble(lng));
                            // The navigation layer expects GCJ-02 coordinates
                            BDLocation bdlocation1 = LocationClient.getBDLocationInCoorType(bdlocation, "bd09ll2gcj");
                            // The marker label is the raw speed text plus "km/h", so "60" gives
                            // "60km/h".
                            Bitmap bitmap = GeoUtils.drawLabelOnBitmap(activity, R.drawable.bg_speed_marker, (new StringBuilder(String.valueOf(speed))).append("km/h").toString());
                            BitmapDrawable bitmapdrawable = new BitmapDrawable(activity.getResources(), bitmap);
                            com.baidu.navisdk.adapter.BNRouteGuideManager.CustomizedLayerItem customizedlayeritem = new com.baidu.navisdk.adapter.BNRouteGuideManager.CustomizedLayerItem(bdlocation1.getLongitude(), bdlocation1.getLatitude(), com.baidu.navisdk.adapter.BNRoutePlanNode.CoordinateType.GCJ02, bitmapdrawable, 1);
                            activity.layerItems.add(customizedlayeritem);
                        }

                        // The manager is fetched on first use and reused afterwards; if
                        // getInstance returns null the layer is simply not shown.
                        if (activity.routeGuideManager == null)
                            activity.routeGuideManager = BNRouteGuideManager.getInstance();
                        if (activity.routeGuideManager != null) {
                            activity.routeGuideManager.setCustomizedLayerItems(activity.layerItems);
                            activity.routeGuideManager.showCustomizedLayer(true);
                        }
                    }
                }
                break;
            }
            case 1024:
                activity.startRecording();
                activity.cameraActive = true;
                break;
            default:
                break;
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}

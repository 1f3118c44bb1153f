/*
 * Handles the weather service's JSON reply by reading the "f1" object inside "showapi_res_body".
 * From it the code takes the day's weather text, icon URL, temperature and car-wash index title,
 * and writes them into the welcome screen's text views. The icon is loaded asynchronously into the
 * weather image.
 */
package com.mc.mctech.obd;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.mc.mctech.obd.util.ImageLoadTask;

import org.apache.http.Header;
import org.json.JSONObject;

class WeatherResponseHandler extends JsonHttpResponseHandler {
    final WelcomeActivity activity;

    WeatherResponseHandler(WelcomeActivity welcomeactivity) {
        activity = welcomeactivity;
    }

    @Override
    public void onSuccess(int i, Header aheader[], JSONObject jsonobject) {
        super.onSuccess(i, aheader, jsonobject);
        JSONObject body = jsonobject.optJSONObject("showapi_res_body");
        JSONObject today = body == null ? null : body.optJSONObject("f1");
        // Without a body or an "f1" object, nothing on screen changes.
        if (today != null) {
            String weather = today.optString("day_weather");
            String weatherPic = today.optString("day_weather_pic");
            String temperature = today.optString("day_air_temperature");
            String carWash = today.optJSONObject("index").optJSONObject("wash_car").optString("title");
            activity.carWashText.setText((new StringBuilder(String.valueOf(carWash))).append("\u6D17\u8F66").toString());
            // The temperature text is shown unchanged with a fixed unit sign appended.
            activity.temperatureText.setText((new StringBuilder(String.valueOf(temperature))).append("\u2103").toString());
            activity.weatherText.setText(weather);
            (new ImageLoadTask(activity.weatherImage)).execute(new String[] {
                weatherPic
            });
            Log.i("welcome-=-=-==-=", (new StringBuilder(String.valueOf(weather))).append(temperature).append(carWash).toString());
        }
    }
}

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
        JSONObject jsonobject1 = body == null ? null : body.optJSONObject("f1");
        if (jsonobject1 != null) {
            String s = jsonobject1.optString("day_weather");
            String s1 = jsonobject1.optString("day_weather_pic");
            String s2 = jsonobject1.optString("day_air_temperature");
            String s3 = jsonobject1.optJSONObject("index").optJSONObject("wash_car").optString("title");
            activity.carWashText.setText((new StringBuilder(String.valueOf(s3))).append("\u6D17\u8F66").toString());
            activity.temperatureText.setText((new StringBuilder(String.valueOf(s2))).append("\u2103").toString());
            activity.weatherText.setText(s);
            (new ImageLoadTask(activity.weatherImage)).execute(new String[] {
                s1
            });
            Log.i("welcome-=-=-==-=", (new StringBuilder(String.valueOf(s))).append(s2).append(s3).toString());
        }
    }
}

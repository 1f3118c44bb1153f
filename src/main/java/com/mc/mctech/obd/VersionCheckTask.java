/*
 * Background task that fetches a JSON array of version entries over HTTP. For each entry whose
 * type equals a fixed tag, it sends message 300 to the welcome activity's handler carrying
 * "version,url". A parse failure is only printed, and no message is sent.
 */
package com.mc.mctech.obd;

import android.os.Message;

import com.mc.mctech.obd.util.HttpHelper;

import org.json.JSONArray;
import org.json.JSONException;

class VersionCheckTask implements Runnable {
    final WelcomeActivity activity;

    VersionCheckTask(WelcomeActivity welcomeactivity) {
        activity = welcomeactivity;
    }

    @Override
    public void run() {
        String versions = HttpHelper.httpGet("http://update.example/gps/version.jsp");
        try {
            JSONArray jsonarray = new JSONArray(versions);
            for (int i = 0; i < jsonarray.length(); i++) {
                if (jsonarray.getJSONObject(i).getString("type").equals("clwxcz")) {
                    String version = jsonarray.getJSONObject(i).getString("version");
                    String url = jsonarray.getJSONObject(i).getString("url");
                    Message message = new Message();
                    // The handler splits this text on the comma, taking index 0 as the version and
                    // index 1 as the URL.
                    message.obj = (new StringBuilder(String.valueOf(version))).append(",").append(url).toString();
                    message.what = 300;
                    activity.handler.sendMessage(message);
                }
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }
}

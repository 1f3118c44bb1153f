package com.mc.mctech.obd;

import android.util.Log;

import com.mc.mctech.obd.util.HttpHelper;

/**
 * A thread that logs its stored URL and then sends an HTTP GET to it through HttpHelper, ignoring
 * any result.
 */
class UrlRequestThread extends Thread {
    final WelcomeActivity activity;
    private final String url;

    UrlRequestThread(WelcomeActivity welcomeactivity, String s) {
        activity = welcomeactivity;
        url = s;
    }

    @Override
    public void run() {
        Log.i("***************tag***********", url);
        // This runs on a separate thread only when the thread is started with start().
        HttpHelper.httpGet(url);
    }
}

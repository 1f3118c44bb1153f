/*
 * Handles a JSON HTTP reply by storing its "mileage" number in the app-wide today-mileage value,
 * which the welcome handler later formats for display.
 */
package com.mc.mctech.obd;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class MileageResponseHandler extends JsonHttpResponseHandler {
    final WelcomeActivity activity;

    MileageResponseHandler(WelcomeActivity welcomeactivity) {
        activity = welcomeactivity;
    }

    @Override
    public void onSuccess(int i, Header aheader[], JSONObject jsonobject) {
        super.onSuccess(i, aheader, jsonobject);
        // A missing or non-numeric mileage yields 0.
        ScanApp.todayMileage = (float) jsonobject.optDouble("mileage", 0);
    }
}

/*
 * A JSON response handler that shows the response's "score" value in WelcomeActivity's scoreText
 * after the default success handling.
 */
package com.mc.mctech.obd;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class ScoreResponseHandler extends JsonHttpResponseHandler {
    final WelcomeActivity activity;

    ScoreResponseHandler(WelcomeActivity welcomeactivity) {
        activity = welcomeactivity;
    }

    @Override
    public void onSuccess(int i, Header aheader[], JSONObject jsonobject) {
        super.onSuccess(i, aheader, jsonobject);
        // If the key is missing, optString returns an empty string, so the text is cleared instead
        // of throwing.
        String s = jsonobject.optString("score");
        activity.scoreText.setText(s);
    }
}

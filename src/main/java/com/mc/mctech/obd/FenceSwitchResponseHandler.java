/*
 * Handles the reply to a fence on/off request and keeps the activity's toggle in step with the
 * server. A "200" status starts the activity's fence thread and checks the toggle. Any other
 * status unchecks it and shows the server's message.
 */
package com.mc.mctech.obd;

import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class FenceSwitchResponseHandler extends JsonHttpResponseHandler {
   final OneClickFenceActivity activity;

   FenceSwitchResponseHandler(OneClickFenceActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
      if(response.optString("status").equals("200")) {
         this.activity.startFenceThread();
         this.activity.saveFenceToggle.setChecked(true);
      } else {
         this.activity.saveFenceToggle.setChecked(false);
         Toast.makeText(this.activity, response.optString("msg"), Toast.LENGTH_LONG).show();
      }
   }
}

/*
 * Handles the server reply to a fence save request. It only reacts when the status field is "200":
 * it shows the server's message and refreshes the activity's fence editor.
 */
package com.mc.mctech.obd;

import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class FenceResultResponseHandler extends JsonHttpResponseHandler {
   final OneClickFenceActivity activity;

   FenceResultResponseHandler(OneClickFenceActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
      // optString returns an empty string for a missing key, so a reply without a status is
      // ignored rather than throwing.
      if(response.optString("status").equals("200")) {
         Toast.makeText(this.activity, response.optString("msg"), Toast.LENGTH_LONG).show();
         this.activity.fenceEdit.refresh();
      }
   }
}

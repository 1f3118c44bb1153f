/*
 * Reads a dictionary list from the server and stores each entry's "value" string in the activity's
 * rescueSubTypes array, in server order. When the status is not 0 or parsing fails, the exception
 * is only logged.
 */
package com.mc.mctech.obd;

import com.mc.mctech.obd.util.HttpHelper;

import org.json.JSONArray;
import org.json.JSONObject;

class LoadRescueSubTypesRunnable implements Runnable {
   final RoadSavingActivity activity;

   LoadRescueSubTypesRunnable(RoadSavingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      String response = HttpHelper.readUrl(ServerUrls.buildDictGzwxUrl(this.activity));

      try {
         JSONObject result = new JSONObject(response);
         if(result.getInt("status") == 0) {
            JSONArray data = result.optJSONArray("data");
            String[] subTypes = new String[data.length()];
            // The array is assigned before it is filled, so if a later item fails to read, its
            // remaining slots stay null.
            this.activity.rescueSubTypes = subTypes;

            for(int i = 0; i < data.length(); ++i) {
               JSONObject item = data.getJSONObject(i);
               String value = item.optString("value");
               this.activity.rescueSubTypes[i] = value;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}

/*
 * Reads a dictionary list from its own server URL and stores each entry's "value" string in the
 * activity's rescueTypes array, in server order. When the status is not 0 or parsing fails, the
 * exception is only logged.
 */
package com.mc.mctech.obd;

import com.mc.mctech.obd.util.HttpHelper;

import org.json.JSONArray;
import org.json.JSONObject;

class LoadRescueTypesRunnable implements Runnable {
   final RoadSavingActivity activity;

   LoadRescueTypesRunnable(RoadSavingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      String response = HttpHelper.readUrl(ServerUrls.buildDictSgjyUrl(this.activity));

      try {
         JSONObject result = new JSONObject(response);
         if(result.getInt("status") == 0) {
            JSONArray data = result.optJSONArray("data");
            String[] types = new String[data.length()];
            // The array is assigned before it is filled, so if a later item fails to read, its
            // remaining slots stay null.
            this.activity.rescueTypes = types;

            for(int i = 0; i < data.length(); ++i) {
               JSONObject item = data.getJSONObject(i);
               String value = item.optString("value");
               this.activity.rescueTypes[i] = value;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}

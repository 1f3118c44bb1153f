package com.mc.mctech.obd;

import android.util.Log;

import com.mc.mctech.obd.util.HttpHelper;

import org.json.JSONObject;

/**
 * Submits a roadside rescue request from a background runnable and reports the result through the
 * activity's resultHandler. The request uses the device IMEI and the activity's location, rescue
 * type and phone. A "200" status posts message 1, and anything else posts 2, the same codes
 * RescueResultHandler turns into toasts.
 */
class SubmitRescueRunnable implements Runnable {
   final RoadSavingActivity activity;

   SubmitRescueRunnable(RoadSavingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      String requestUrl = ServerUrls.buildRoadHelpUrl(this.activity, ServerUrls.getDeviceImei(this.activity), this.activity.lng, this.activity.lat, this.activity.rescueType, this.activity.phone);
      // This is a blocking network read, so the runnable must not run on the UI thread.
      String response = HttpHelper.readUrl(requestUrl);
      Log.i("=-=-=-=-=-=-=-=", requestUrl);

      try {
         JSONObject result = new JSONObject(response);
         String status = result.getString("status");
         if(status.equals("200")) {
            this.activity.resultHandler.sendEmptyMessage(1);
            return;
         }

         this.activity.resultHandler.sendEmptyMessage(2);
         return;
      } catch (Exception e) {
         e.printStackTrace();
         this.activity.resultHandler.sendEmptyMessage(2);
      }
   }
}

/*
 * Makes a blocking HTTP GET to the given URL, reads the whole response body as text, and posts it
 * to the activity's UI thread for parsing. Any exception, an empty body included, dismisses the
 * progress dialog and posts a network-failure runnable that shows an error row instead. Because it
 * blocks on the network, it has to run off the Android main thread.
 */
package com.mc.mctech.obd;

import android.text.TextUtils;

import com.mc.mcscan.widget.CustomProgressDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

class HttpFetchRunnable implements Runnable {
   final ReportInfoActivity activity;
   private final String url;

   HttpFetchRunnable(ReportInfoActivity activity, String url) {
      this.activity = activity;
      this.url = url;
   }

   @Override
   public void run() {
      try {
         HttpURLConnection connection = (HttpURLConnection)(new URL(this.url)).openConnection();
         connection.setRequestMethod("GET");
         connection.connect();
         BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

         StringBuffer buffer = new StringBuffer();
         String line;
         // readLine strips line terminators, so a multi-line body is joined with no separators,
         // for example "a\nb" becomes "ab".
         while((line = reader.readLine()) != null) {
            buffer.append(line);
         }

         String result = buffer.toString();
         System.out.println("result = " + result);
         connection.disconnect();
         if(TextUtils.isEmpty(result)) {
            // Throws on purpose so an empty response takes the failure path below
            int fail = 1 / 0;
         }

         // Reached only with a non-empty body; parsing and list updates then happen on the UI
         // thread.
         this.activity.runOnUiThread(new AlarmParseRunnable(this, result));
      } catch (Exception e) {
         CustomProgressDialog.dismissProgress();
         e.printStackTrace();
         this.activity.runOnUiThread(new NetworkFailureRunnable(this));
      }
   }
}

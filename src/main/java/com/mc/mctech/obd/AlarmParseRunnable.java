/*
 * Turns the JSON text of an alarm query into rows for the activity's list view. It is built with
 * the fetch task that owns the activity and the raw response body. It hides the progress dialog
 * when it finishes. Any parse error hands control to AlarmFailureRunnable on the UI thread.
 */
package com.mc.mctech.obd;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.mc.mcscan.widget.CustomProgressDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

class AlarmParseRunnable implements Runnable {
   final HttpFetchRunnable fetchTask;
   private final String jsonText;

   AlarmParseRunnable(HttpFetchRunnable fetchTask, String jsonText) {
      this.fetchTask = fetchTask;
      this.jsonText = jsonText;
   }

   @Override
   public void run() {
      Log.d("", "网络连接success");

      try {
         JSONTokener tokener = new JSONTokener(this.jsonText);
         // The top-level value must be a JSON object; if it is an array or a scalar, the cast
         // throws and the catch block below handles it. A missing "alarm" key gives null here.
         JSONArray alarms = ((JSONObject)tokener.nextValue()).optJSONArray("alarm");
         ArrayAdapter adapter = new ArrayAdapter(this.fetchTask.activity, R.layout.list_item_exception_info);
         // A missing, null or empty alarm array produces a single placeholder row, so the list is
         // never left blank.
         if(alarms != null && alarms.length() != 0) {
            for(int i = 0; i < alarms.length(); ++i) {
               JSONObject alarm = alarms.optJSONObject(i);
               // Entries that are not JSON objects, such as numbers or null, are skipped without
               // adding a row.
               if(alarm != null) {
                  StringBuilder builder = new StringBuilder();
                  String address = alarm.optString("address");
                  String alarmTime = alarm.optString("alarmDateTime");
                  String alarmName = alarm.optString("alarmName");
                  String carCode = alarm.optString("carCode");
                  // Each field is appended only when non-empty, so a row can have from zero to
                  // four lines. For example, an alarm with only a name and a time gives two lines.
                  if(!TextUtils.isEmpty(alarmName)) {
                     builder.append("报警类型: " + alarmName + "\n");
                  }

                  if(!TextUtils.isEmpty(alarmTime)) {
                     builder.append("报警时间: " + alarmTime + "\n");
                  }

                  if(!TextUtils.isEmpty(carCode)) {
                     builder.append("设备名称 " + carCode + "\n");
                  }

                  if(!TextUtils.isEmpty(address)) {
                     builder.append("地址: " + address + "\n");
                  }

                  adapter.add(builder.toString());
               }
            }
         } else {
            adapter.add("没有报警信息");
         }

         this.fetchTask.activity.listView.setAdapter(adapter);
      } catch (Exception e) {
         CustomProgressDialog.dismissProgress();
         e.printStackTrace();
         this.fetchTask.activity.runOnUiThread(new AlarmFailureRunnable(this));
      }

      // This also runs after the catch block, so the dismiss call happens on both the success and
      // the failure path.
      CustomProgressDialog.dismissProgress();
   }
}

/*
 * Posted to the UI thread when the HTTP fetch fails; it replaces the activity's list with one
 * fixed error-message row.
 */
package com.mc.mctech.obd;

import android.widget.ArrayAdapter;

class NetworkFailureRunnable implements Runnable {
   final HttpFetchRunnable fetchTask;

   NetworkFailureRunnable(HttpFetchRunnable fetchTask) {
      this.fetchTask = fetchTask;
   }

   @Override
   public void run() {
      ArrayAdapter adapter = new ArrayAdapter(this.fetchTask.activity, R.layout.list_item_exception_info);
      adapter.add("网络连接失败");
      this.fetchTask.activity.listView.setAdapter(adapter);
   }
}

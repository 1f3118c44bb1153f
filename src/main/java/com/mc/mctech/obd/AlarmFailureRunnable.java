/*
 * Fills the activity's list with a single fixed network-failure message, reaching the activity
 * through the parse task's fetch task.
 */
package com.mc.mctech.obd;

import android.widget.ArrayAdapter;

class AlarmFailureRunnable implements Runnable {
   final AlarmParseRunnable parseTask;

   AlarmFailureRunnable(AlarmParseRunnable parseTask) {
      this.parseTask = parseTask;
   }

   @Override
   public void run() {
      // A new adapter is built on each run, so earlier rows are replaced rather than added to.
      ArrayAdapter adapter = new ArrayAdapter(this.parseTask.fetchTask.activity, R.layout.list_item_exception_info);
      adapter.add("网络连接失败");
      this.parseTask.fetchTask.activity.listView.setAdapter(adapter);
   }
}

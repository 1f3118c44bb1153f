/*
 * Stores a chosen filter key and value on the report activity, then refreshes the report so the
 * new filter takes effect.
 */
package com.mc.mctech.obd;

import com.mc.mctech.obd.view.ReportFilterListener;

class ReportFilterCallback implements ReportFilterListener {
   final ReportInfoActivity activity;

   ReportFilterCallback(ReportInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onReportFilterSet(String key, String value) {
      this.activity.filterKey = key;
      this.activity.filterValue = value;
      this.activity.refreshReport();
   }
}

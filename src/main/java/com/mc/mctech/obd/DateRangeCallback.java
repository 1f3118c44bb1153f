/*
 * Receives a chosen date range, stores both ends on the report activity, then reloads the report
 * with that range.
 */
package com.mc.mctech.obd;

import com.mc.mctech.obd.view.DateRangeListener;

import java.util.Date;

class DateRangeCallback implements DateRangeListener {
   final ReportInfoActivity activity;

   DateRangeCallback(ReportInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDateRangeSet(Date startDate, Date endDate) {
      this.activity.startDate = startDate;
      this.activity.endDate = endDate;
      // Runs only after both dates are set, so the refresh sees the complete new range.
      this.activity.refreshReport();
   }
}

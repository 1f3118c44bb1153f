/*
 * Forwards every click on the view it is attached to to the report activity's shared onViewClick
 * handler.
 */
package com.mc.mctech.obd;

import android.view.View;

class ReportInfoClickListener implements View.OnClickListener {
   final ReportInfoActivity activity;

   ReportInfoClickListener(ReportInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.onViewClick(view);
   }
}

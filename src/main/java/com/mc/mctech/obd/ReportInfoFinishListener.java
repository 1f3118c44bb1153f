/*
 * Closes the report activity when the view it is attached to is clicked.
 */
package com.mc.mctech.obd;

import android.view.View;

class ReportInfoFinishListener implements View.OnClickListener {
   final ReportInfoActivity activity;

   ReportInfoFinishListener(ReportInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.finish();
   }
}

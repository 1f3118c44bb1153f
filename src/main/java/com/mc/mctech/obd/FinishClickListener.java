/*
 * Closes the fence activity when the view it is attached to is clicked.
 */
package com.mc.mctech.obd;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
   final OneClickFenceActivity activity;

   FinishClickListener(OneClickFenceActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.finish();
   }
}

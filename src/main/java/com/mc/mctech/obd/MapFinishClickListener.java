/*
 * Closes the map location activity when the view it is attached to is clicked.
 */
package com.mc.mctech.obd;

import android.view.View;

class MapFinishClickListener implements View.OnClickListener {
   final ReturnLocationfromMap activity;

   MapFinishClickListener(ReturnLocationfromMap activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.finish();
   }
}

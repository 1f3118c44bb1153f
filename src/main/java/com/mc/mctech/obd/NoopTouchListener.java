/*
 * Touch listener that always returns false, so it never consumes the event and the view's normal
 * touch handling continues.
 */
package com.mc.mctech.obd;

import android.view.MotionEvent;
import android.view.View;

class NoopTouchListener implements View.OnTouchListener {
   final ReportInfoActivity activity;

   NoopTouchListener(ReportInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      return false;
   }
}

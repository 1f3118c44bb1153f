/*
 * Reports the outcome of a roadside rescue request as a toast. Code 1 means success and code 2
 * means failure. Any other message code is ignored.
 */
package com.mc.mctech.obd;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class RescueResultHandler extends Handler {
   final RoadSavingActivity activity;

   RescueResultHandler(RoadSavingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message message) {
      super.handleMessage(message);
      switch(message.what) {
      case 1:
         Toast.makeText(this.activity, "救援申请成功", Toast.LENGTH_SHORT).show();
         return;
      case 2:
         Toast.makeText(this.activity, "救援申请失败 ", Toast.LENGTH_SHORT).show();
         return;
      default:
      }
   }
}

/*
 * On every change of a toggle's checked state, calls the activity's trustFence when it becomes
 * checked and cancelFence when it becomes unchecked.
 */
package com.mc.mctech.obd;

import android.widget.CompoundButton;

class FenceCheckListener implements CompoundButton.OnCheckedChangeListener {
   final OneClickFenceActivity activity;

   FenceCheckListener(OneClickFenceActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCheckedChanged(CompoundButton button, boolean isChecked) {
      if(isChecked) {
         this.activity.trustFence();
      } else {
         this.activity.cancelFence();
      }
   }
}

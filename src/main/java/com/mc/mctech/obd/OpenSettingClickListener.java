/*
 * Opens the warning-message settings screen from a popup item, then dismisses the popup that
 * hosted the click, so it does not stay on top of the report screen.
 */
package com.mc.mctech.obd;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

class OpenSettingClickListener implements View.OnClickListener {
   final ReportInfoActivity activity;
   private final PopupWindow popupWindow;

   OpenSettingClickListener(ReportInfoActivity activity, PopupWindow popupWindow) {
      this.activity = activity;
      this.popupWindow = popupWindow;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.activity, WarnningMsgSetting.class);
      this.activity.startActivity(intent);
      this.popupWindow.dismiss();
   }
}

/*
 * From a popup item, shows the activity's filter dialog and then dismisses the popup, so only the
 * dialog stays visible.
 */
package com.mc.mctech.obd;

import android.view.View;
import android.widget.PopupWindow;

class ShowDialogClickListener implements View.OnClickListener {
   final ReportInfoActivity activity;
   private final PopupWindow popupWindow;

   ShowDialogClickListener(ReportInfoActivity activity, PopupWindow popupWindow) {
      this.activity = activity;
      this.popupWindow = popupWindow;
   }

   @Override
   public void onClick(View view) {
      this.activity.filterDialog.show();
      this.popupWindow.dismiss();
   }
}

/*
 * Handles a dialog button click; it keeps a reference to its activity but does nothing when a
 * button is pressed.
 */
package com.mc.mctech.obd;

import android.content.DialogInterface;

class AddCarinfoDialogListener implements DialogInterface.OnClickListener {
   final AddCarinfoActivity activity;

   AddCarinfoDialogListener(AddCarinfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
   }
}

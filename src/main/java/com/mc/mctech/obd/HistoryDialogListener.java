/*
 * Button listener for the mileage dialog whose click handler does nothing, so a press has no
 * effect of its own.
 */
package com.mc.mctech.obd;

import android.content.DialogInterface;

class HistoryDialogListener implements DialogInterface.OnClickListener
{
    final HistoryHandler handler;
     
    HistoryDialogListener(HistoryHandler handler)
    {
      this.handler = handler;
    }
    public void onClick(DialogInterface dialog, int which)
    {
    
    }
}

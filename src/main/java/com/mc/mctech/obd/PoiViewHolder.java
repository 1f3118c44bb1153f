/*
 * Holds one row's text view for the parking assistant activity's list.
 */
package com.mc.mctech.obd;

import android.widget.TextView;

class PoiViewHolder {
   final ParkingassistantActivity activity;
   TextView textView;

   PoiViewHolder(ParkingassistantActivity activity) {
      this.activity = activity;
   }
}

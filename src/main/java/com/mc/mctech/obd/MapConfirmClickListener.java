/*
 * Confirms the location picked on the map and returns it to the calling activity. The result
 * carries "lat", "lng" and "address" extras with result code 99. When no location has been picked
 * yet, it only shows a short toast and the screen stays open.
 */
package com.mc.mctech.obd;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class MapConfirmClickListener implements View.OnClickListener {
   final ReturnLocationfromMap activity;

   MapConfirmClickListener(ReturnLocationfromMap activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      if(this.activity.selectedLocation != null) {
         Intent intent = new Intent();
         intent.putExtra("lat", this.activity.selectedLocation.latitude);
         intent.putExtra("lng", this.activity.selectedLocation.longitude);
         intent.putExtra("address", this.activity.selectedAddress);
         // Callers must check for result code 99 rather than RESULT_OK to read these extras.
         this.activity.setResult(99, intent);
         this.activity.finish();
      } else {
         Toast.makeText(this.activity, "未获得位置", Toast.LENGTH_SHORT).show();
      }
   }
}

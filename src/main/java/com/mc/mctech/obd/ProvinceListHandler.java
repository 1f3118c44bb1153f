/*
 * Fills the province list and the selected-city list once the activity signals, with message code
 * 0, that its province data is ready. Other codes are ignored.
 */
package com.mc.mctech.obd;

import android.os.Handler;
import android.os.Message;

import com.mc.mctech.obd.adapter.SelectedCityAdapter;
import com.mc.mctech.obd.adapter.SpecialCityAdapter;

class ProvinceListHandler extends Handler {
   final ProvinceListActivity activity;

   ProvinceListHandler(ProvinceListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message message) {
      switch(message.what) {
      case 0:
         // Province names are shown through SpecialCityAdapter with the "sheng" mode string, and
         // the current static city selection is redisplayed alongside them.
         this.activity.provinceListView.setAdapter(new SpecialCityAdapter(this.activity, this.activity.provinceNames, "sheng"));
         this.activity.selectedCityListView.setAdapter(new SelectedCityAdapter(this.activity, ProvinceListActivity.selectedCities, this.activity.handler));
         return;
      default:
      }
   }
}

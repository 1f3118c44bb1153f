/*
 * Toggles a city in and out of the shared selection when a row in the city list is tapped. It
 * updates that row's check mark and rebuilds the selected-city list. selectedCities is a static
 * field of ProvinceListActivity, so the selection is shared across every instance of that
 * activity.
 */
package com.mc.mctech.obd;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.mc.mctech.obd.adapter.SelectedCityAdapter;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
   final ProvinceListActivity activity;

   ProvinceItemClickListener(ProvinceListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      ImageView checkMark = (ImageView)view.findViewById(R.id.iv_isyes);
      // Membership is checked first, so tapping a selected city removes it and a city is never
      // added twice through this listener.
      if(ProvinceListActivity.selectedCities.contains(this.activity.cityNames.get(position))) {
         ProvinceListActivity.selectedCities.remove(this.activity.cityNames.get(position));
         checkMark.setVisibility(View.INVISIBLE);
         // A new adapter is created on every toggle so the selected-city list reflects the updated
         // collection.
         this.activity.selectedCityListView.setAdapter(new SelectedCityAdapter(this.activity, ProvinceListActivity.selectedCities, this.activity.handler));
      } else {
         checkMark.setVisibility(View.VISIBLE);
         checkMark.setImageResource(R.drawable.main_city_list_row_checked);
         ProvinceListActivity.selectedCities.add((String)this.activity.cityNames.get(position));
         this.activity.selectedCityListView.setAdapter(new SelectedCityAdapter(this.activity, ProvinceListActivity.selectedCities, this.activity.handler));
      }
   }
}

/*
 * Deletes one entry from the shared selected-cities list when a row's delete icon is clicked, then
 * sends message 0 to the adapter's handler.
 */
package com.mc.mctech.obd.adapter;

import android.view.View;

import com.mc.mctech.obd.ProvinceListActivity;

class CityDeleteClickListener implements View.OnClickListener {
    final SelectedCityAdapter adapter;
    private final int position;

    CityDeleteClickListener(SelectedCityAdapter selectedCityAdapter, int pos) {
        this.adapter = selectedCityAdapter;
        this.position = pos;
    }

    public void onClick(View view) {
        // The position is fixed when the row is bound, and removing by value drops the first equal
        // entry.
        ProvinceListActivity.selectedCities.remove(ProvinceListActivity.selectedCities.get(this.position));
        this.adapter.handler.sendEmptyMessage(0);
    }
}

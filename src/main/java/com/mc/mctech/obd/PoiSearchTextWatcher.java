package com.mc.mctech.obd;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.mapapi.search.poi.PoiCitySearchOption;

/**
 * After each edit to NewBeforeRoutePlan's destination field, runs a first-page POI search for the
 * typed text in the city that ScanApp reports.
 */
class PoiSearchTextWatcher implements TextWatcher {
	final NewBeforeRoutePlan plan;

	PoiSearchTextWatcher(NewBeforeRoutePlan plan) {
		this.plan = plan;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		// No search runs when the city is null or blank, or when the input is blank after
		// trimming. The keyword itself is sent untrimmed.
		if (this.plan.scanApp.getCityName() != null) {
			if (this.plan.scanApp.getCityName().trim().length() < 1) {
				return;
			}
			if ((this.plan.endInput.getText().toString() != null)
					&& (this.plan.endInput.getText().toString().trim().length() >= 1)) {
				this.plan.poiSearch.searchInCity(new PoiCitySearchOption()
						.city(this.plan.scanApp.getCityName()).keyword(
								this.plan.endInput.getText().toString())
						.pageNum(0));
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		if (arg0.length() <= 0)
			;
	}
}

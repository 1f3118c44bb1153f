package com.mc.mctech.obd;

import android.view.View;

class SearchResultMapToggleListener implements View.OnClickListener {
	final SearchResultActivity activity;

	SearchResultMapToggleListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	// 列表与地图互相切换
	@Override
	public void onClick(View v) {
		boolean showMap = activity.poiListView.getVisibility() == View.VISIBLE;
		activity.poiListView.setVisibility(showMap ? View.GONE : View.VISIBLE);
		activity.mapView.setVisibility(showMap ? View.VISIBLE : View.GONE);
	}
}

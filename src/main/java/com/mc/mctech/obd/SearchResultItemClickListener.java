package com.mc.mctech.obd;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.core.PoiInfo;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
	final SearchResultActivity activity;

	SearchResultItemClickListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PoiInfo info = (PoiInfo) activity.poiList.get(position);
		Intent intent = new Intent(activity, RoutePlanActivity.class);
		intent.putExtra("endLat", info.location.latitude);
		intent.putExtra("endLng", info.location.longitude);
		intent.putExtra("name", info.name);
		intent.putExtra("address", info.address);
		activity.startActivity(intent);
	}
}

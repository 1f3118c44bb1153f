package com.mc.mctech.obd;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.core.PoiInfo;

/**
 * List click handler that opens SearchResultActivity with the clicked POI's name as the "name"
 * extra.
 */
class PoiResultClickListener implements AdapterView.OnItemClickListener {
	final NewBeforeRoutePlan plan;

	PoiResultClickListener(NewBeforeRoutePlan plan) {
		this.plan = plan;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The click position indexes poiResults directly, so the list must show the results in the
		// same order.
		PoiInfo info = (PoiInfo) this.plan.poiResults.get(position);
		Intent intent = new Intent(this.plan.context, SearchResultActivity.class);
		intent.putExtra("name", info.name);
		this.plan.startActivity(intent);
	}
}

package com.mc.mctech.obd;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.core.PoiInfo;

class PoiResultClickListener implements AdapterView.OnItemClickListener {
	final NewBeforeRoutePlan plan;

	PoiResultClickListener(NewBeforeRoutePlan plan) {
		this.plan = plan;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		PoiInfo info = (PoiInfo) this.plan.poiResults.get(arg2);
		Intent intent = new Intent(this.plan.context, SearchResultActivity.class);
		intent.putExtra("name", info.name);
		this.plan.startActivity(intent);
	}
}

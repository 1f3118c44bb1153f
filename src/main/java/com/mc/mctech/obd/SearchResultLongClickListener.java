package com.mc.mctech.obd;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.core.PoiInfo;

class SearchResultLongClickListener implements AdapterView.OnItemLongClickListener {
	final SearchResultActivity activity;

	SearchResultLongClickListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	// 长按收藏
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		activity.addToCollection((PoiInfo) activity.poiList.get(position));
		return true;
	}
}

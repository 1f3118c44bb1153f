package com.mc.mctech.obd;

import android.view.View;

class SearchResultBackListener implements View.OnClickListener {
	final SearchResultActivity activity;

	SearchResultBackListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

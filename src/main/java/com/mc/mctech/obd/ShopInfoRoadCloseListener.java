/*
 * Click listener that finishes the road shop-info activity when its view is clicked.
 */
package com.mc.mctech.obd;

import android.view.View;

class ShopInfoRoadCloseListener implements View.OnClickListener {
	final ShopInfoRoadActivity activity;

	ShopInfoRoadCloseListener(
			ShopInfoRoadActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.finish();
	}
}

/*
 * Click listener that finishes the shop-info activity, closing that screen.
 */
package com.mc.mctech.obd;

import android.view.View;

class ShopInfoCloseListener implements View.OnClickListener {
	final ShopInfoActivity activity;

	ShopInfoCloseListener(ShopInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.finish();
	}
}

/*
 * Click listener that closes the gift exchange screen it was built for by calling finish on it.
 */
package com.mc.mctech.obd;

import android.view.View;

class ExchangeGiftFinishListener implements View.OnClickListener {
	final ExchangeGift activity;
	
	ExchangeGiftFinishListener(ExchangeGift activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}

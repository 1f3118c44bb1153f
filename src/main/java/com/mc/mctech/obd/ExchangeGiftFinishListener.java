package com.mc.mctech.obd;

import android.view.View;

class ExchangeGiftFinishListener implements View.OnClickListener {
	final ExchangeGift gift;
	
	ExchangeGiftFinishListener(ExchangeGift gift) {
		this.gift = gift;
	}

	@Override
	public void onClick(View v) {
		gift.finish();
	}

}

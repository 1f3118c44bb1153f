/*
 * Click listener that closes the given map screen by calling finish on it.
 */
package com.mc.mctech.obd;

import android.view.View;

class GetLocationCloseListener implements View.OnClickListener {

	final GetLocationfromMap map;
	
	GetLocationCloseListener(GetLocationfromMap map) {
		this.map = map;
	}

	@Override
	public void onClick(View v) {
		map.finish();
	}


}

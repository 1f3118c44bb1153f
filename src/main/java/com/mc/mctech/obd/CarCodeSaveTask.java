/*
 * Runnable that sends one GET, built from the item's image path and a fixed second argument, and
 * discards the response; run does network I/O, so it belongs on a background thread.
 */
package com.mc.mctech.obd;

import com.mc.mctech.obd.model.RecordItem;
import com.mc.mctech.obd.util.HttpHelper;

class CarCodeSaveTask implements Runnable {
	final CarCodeItemClickListener parent;
	private final RecordItem item;

	CarCodeSaveTask(CarCodeItemClickListener parent, RecordItem item) {
		this.parent = parent;
		this.item = item;
	}

	public void run() {
		String url = ServerUrls
				.buildInsureCarPathUrl(this.item.getImagePath(), "ssss");
		HttpHelper.httpGet(url);
	}
}

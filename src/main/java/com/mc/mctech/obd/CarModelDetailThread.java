/*
 * Thread that fetches the detail of one car model by code and id, then opens
 * SelectCarModelActivity with the raw reply and the car name as extras.
 */
package com.mc.mctech.obd;

import android.content.Intent;

import com.mc.mctech.obd.util.HttpHelper;

class CarModelDetailThread extends Thread {
	final SelectCarCodeActivity activity;
	private final String carCode;
	private final int carId;
	private final String carName;

	CarModelDetailThread(SelectCarCodeActivity activity, String code, int id,
			String name) {
		this.activity = activity;
		this.carCode = code;
		this.carId = id;
		this.carName = name;
	}

	public void run() {
		String url = ServerUrls.buildCarModelWithIdUrl(this.activity, "carModelDetail",
				this.carCode, Integer.toString(this.carId));
		// httpGet blocks this thread, so the new activity starts only after the call returns,
		// whatever it returns.
		String results = HttpHelper.httpGet(url);
		Intent i = new Intent();
		i.setClass(this.activity, SelectCarModelActivity.class);
		i.putExtra("carModelDetail", results);
		i.putExtra("carName", this.carName);
		this.activity.startActivity(i);
	}
}

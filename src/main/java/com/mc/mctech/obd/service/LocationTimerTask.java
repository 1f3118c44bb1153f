/*
 * Timer task that calls the service's updateLocation on each run; construction also writes the
 * context into that service.
 */
package com.mc.mctech.obd.service;

import android.content.Context;

import java.util.TimerTask;

class LocationTimerTask extends TimerTask {
	final SendLocationService service;

	public LocationTimerTask(SendLocationService locService, Context context) {
		super();
		service = locService;
		service.context = context;
	}

	@Override
	public void run() {
		service.updateLocation();
	}
}

/*
 * Timer tick for the verification code countdown: while counting, it decrements the seconds and
 * posts the new value as message 1 for the handler to display.
 */
package com.mc.mctech.obd;

import android.os.Message;

import java.util.TimerTask;

class CarAuthentecCountdownTask extends TimerTask {
	final CarAuthentecActivity activity;

	CarAuthentecCountdownTask(CarAuthentecActivity carAuthentecActivity) {
		this.activity = carAuthentecActivity;
	}

	@Override
	public void run() {
		if (activity.counting) {
			Message message = new Message();
			message.what = 1;
			message.obj = --activity.countdownSeconds;
			activity.handler.sendMessage(message);
		}
	}
}

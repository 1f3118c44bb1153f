package com.mc.mctech.obd;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask2 extends TimerTask {
	final CarAuthentecActivity activity;

	CountdownTask2(CarAuthentecActivity carAuthentecActivity) {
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

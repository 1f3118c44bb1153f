/*
 * Timer task that, while isCounting is set, decrements the activity's countdown and sends the new
 * value to its handler as message 1.
 */
package com.mc.mctech.obd;

import android.os.Message;

import java.util.TimerTask;

class InsuranceCountdownTask extends TimerTask {

	final InsuranceActivity activity;
	
	InsuranceCountdownTask(InsuranceActivity activity) {
		this.activity = activity;
	}

	
	@Override
	public void run() {
		if(!activity.isCounting) return;
		Message msg = new Message();
		msg.what = 1;
		msg.obj = --activity.countdown;
		activity.handler.sendMessage(msg);
	}

}

package com.mc.mctech.obd;

import android.widget.Toast;

/**
 * Shows InteligWalking's authMessage as a long toast, reading the message when the task runs
 * rather than when it was posted.
 */
class ShowNaviAuthToastTask implements Runnable {
	final NaviEngineInitListener promptListener;

	ShowNaviAuthToastTask(NaviEngineInitListener listener) {
		this.promptListener = listener;
	}

	@Override
	public void run() {
		Toast.makeText(
				this.promptListener.walking.appContext,
				this.promptListener.walking.authMessage, Toast.LENGTH_LONG)
				.show();
	}
}

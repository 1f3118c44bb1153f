package com.mc.mctech.obd;

/**
 * Sends message 11 to InteligWalking's handler every scanSpan milliseconds until stopped becomes
 * true. An interrupt during the sleep also ends the loop.
 */
class LocationPollTask implements Runnable {
	final InteligWalking walking;

	LocationPollTask(InteligWalking walking) {
		this.walking = walking;
	}

	@Override
	public void run() {
		try {
			while (!(this.walking.stopped)) {
				this.walking.handler
						.sendEmptyMessage(11);
				Thread.sleep(this.walking.scanSpan);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

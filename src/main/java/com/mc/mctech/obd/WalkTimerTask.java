package com.mc.mctech.obd;

/**
 * Once-per-second stopwatch for InteligWalking. While recording is true, it reposts itself after
 * 1000 ms, advances the counters and shows them in popupText as HH:MM:SS.
 */
class WalkTimerTask implements Runnable {
	final InteligWalking walking;

	WalkTimerTask(InteligWalking walking) {
		this.walking = walking;
	}

	@Override
	public void run() {
		// When recording is false, the task stops reposting, so it has to be posted again to
		// resume. For example, 59:59 rolls over to the next hour, 00:00.
		if (this.walking.recording) {
			this.walking.handler.postDelayed(this, 1000);
			this.walking.secondCount += 1;
			if (this.walking.secondCount >= 60) {
				this.walking.minuteCount += 1;
				this.walking.secondCount = (this.walking.secondCount % 60);
			}
			if (this.walking.minuteCount >= 60) {
				this.walking.hourCount += 1;
				this.walking.minuteCount = (this.walking.minuteCount % 60);
			}
			this.walking.popupText
					.setText(new StringBuilder(String
							.valueOf(this.walking
									.formatTwoDigits(this.walking.hourCount)))
							.append(":")
							.append(this.walking
									.formatTwoDigits(this.walking.minuteCount))
							.append(":")
							.append(this.walking
									.formatTwoDigits(this.walking.secondCount))
							.toString());
		}
	}
}

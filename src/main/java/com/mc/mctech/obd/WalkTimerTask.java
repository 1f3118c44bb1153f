package com.mc.mctech.obd;

class WalkTimerTask implements Runnable {
	final InteligWalking walking;

	WalkTimerTask(InteligWalking walking) {
		this.walking = walking;
	}

	@Override
	public void run() {
		if (this.walking.recording) {
			this.walking.handler.postDelayed(this, 1000);
			this.walking.frameCount += 1;
			if (this.walking.frameCount >= 60) {
				this.walking.minuteCount += 1;
				this.walking.frameCount = (this.walking.frameCount % 60);
			}
			if (this.walking.minuteCount >= 60) {
				this.walking.segmentIndex += 1;
				this.walking.minuteCount = (this.walking.minuteCount % 60);
			}
			this.walking.popupText
					.setText(new StringBuilder(String
							.valueOf(this.walking
									.formatTwoDigits(this.walking.segmentIndex)))
							.append(":")
							.append(this.walking
									.formatTwoDigits(this.walking.minuteCount))
							.append(":")
							.append(this.walking
									.formatTwoDigits(this.walking.frameCount))
							.toString());
		}
	}
}

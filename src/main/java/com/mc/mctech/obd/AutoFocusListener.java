/*
 * Camera autofocus callback that, when focusing succeeds, clears any one-shot preview callback on
 * the camera that reported it.
 */
package com.mc.mctech.obd;

import android.hardware.Camera;

class AutoFocusListener implements Camera.AutoFocusCallback {
	final InteligWalking walking;

	AutoFocusListener(InteligWalking walking) {
		this.walking = walking;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		if (success)
			camera.setOneShotPreviewCallback(null);
	}
}

/*
 * Reacts to a camera autofocus result: on success it clears the camera's one-shot preview
 * callback, and a failed focus leaves the camera unchanged.
 */
package com.mc.mctech.obd;

import android.hardware.Camera;

class NavigatorAutoFocusListener implements Camera.AutoFocusCallback {
    final BNavigatorActivity activity;

    NavigatorAutoFocusListener(BNavigatorActivity navigatorActivity) {
        activity = navigatorActivity;
    }

    public void onAutoFocus(boolean success, Camera camera) {
        if (success) {
            camera.setOneShotPreviewCallback(null);
        }
    }
}

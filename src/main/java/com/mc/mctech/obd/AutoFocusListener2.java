package com.mc.mctech.obd;

import android.hardware.Camera;

class AutoFocusListener2 implements Camera.AutoFocusCallback {
    final BNavigatorActivity activity;

    AutoFocusListener2(BNavigatorActivity navigatorActivity) {
        activity = navigatorActivity;
    }

    public void onAutoFocus(boolean success, Camera camera) {
        if (success) {
            camera.setOneShotPreviewCallback(null);
        }
    }
}

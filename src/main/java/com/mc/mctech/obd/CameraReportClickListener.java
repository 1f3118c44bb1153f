/*
 * Handles a click by stopping the navigator activity's recording and then opening
 * CameraReportActivity from it, so recording is already stopped when the report screen starts.
 */
package com.mc.mctech.obd;

import android.content.Intent;
import android.view.View;

class CameraReportClickListener implements View.OnClickListener {
    final BNavigatorActivity activity;

    CameraReportClickListener(BNavigatorActivity navigatorActivity) {
        activity = navigatorActivity;
    }

    public void onClick(View view) {
        activity.stopRecording();
        Intent intent = new Intent();
        intent.setClass(activity, CameraReportActivity.class);
        activity.startActivity(intent);
    }
}

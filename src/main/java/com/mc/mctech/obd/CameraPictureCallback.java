/*
 * Camera callback that keeps the captured image bytes in the activity's reportBundle under the key
 * "bytes". It then switches the screen from capture to review by hiding the shutter button and the
 * type selectors and showing the cancel and confirm buttons.
 */
package com.mc.mctech.obd;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;

final class CameraPictureCallback implements Camera.PictureCallback {
	final CameraReportActivity activity;

	CameraPictureCallback(CameraReportActivity cameraReportActivity) {
		this.activity = cameraReportActivity;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		try {
			// A fresh Bundle replaces any earlier capture.
			activity.reportBundle = new Bundle();
			activity.reportBundle.putByteArray("bytes", data);
			activity.takePictureButton.setVisibility(View.GONE);
			activity.trafficTypeLayout.setVisibility(View.INVISIBLE);
			activity.breakTypeLayout.setVisibility(View.INVISIBLE);
			activity.trafficTitleImage.setVisibility(View.INVISIBLE);
			activity.breakTextImage.setVisibility(View.INVISIBLE);
			activity.cancelButton.setVisibility(View.VISIBLE);
			activity.enterButton.setVisibility(View.VISIBLE);
			activity.cameraState = 1;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}

/*
 * Ties the camera to the preview surface's lifetime: it opens and configures the camera when the
 * surface appears and releases it when the surface goes away. The camera and its parameters live
 * in fields on the activity, and a null camera field is how a failed open shows up.
 */
package com.mc.mctech.obd;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.Iterator;
import java.util.List;

final class CameraSurfaceCallback implements SurfaceHolder.Callback {
	final CameraReportActivity activity;

	CameraSurfaceCallback(CameraReportActivity cameraReportActivity) {
		this.activity = cameraReportActivity;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		if (null != activity.camera) {
			activity.cameraParameters = activity.camera.getParameters();
			if (null != activity.cameraParameters) {
				List supportedPictureSize = activity.cameraParameters
						.getSupportedPictureSizes();
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// Starting at zero makes the size test below accept the first listed size; with sizes
			// 1280x720 then 640x480, the loop picks 1280x720.
			int previewWidth = 0;
			int previewHeight = 0;
			activity.camera = Camera.open();
			WindowManager windowManager = (WindowManager) activity
					.getSystemService(Context.WINDOW_SERVICE);
			@SuppressWarnings("deprecation")
			Display display = windowManager.getDefaultDisplay();
			Camera.Parameters parameters = activity.camera.getParameters();
			List supportedPreviewSizes = parameters
					.getSupportedPreviewSizes();
			if (supportedPreviewSizes.size() > 0) {
				Iterator sizes = supportedPreviewSizes.iterator();
				// take the first supported size with valid dimensions
				while (sizes.hasNext()) {
					Camera.Size size = (Camera.Size) sizes.next();
					if (size.width >= previewWidth && size.height >= previewHeight) {
						previewWidth = size.width;
						previewHeight = size.height;
						break;
					}
				}
			}
			// Picture size reuses the preview size, so both use the same dimensions.
			parameters.setPreviewSize(previewWidth, previewHeight);
			parameters.setPictureFormat(PixelFormat.JPEG);
			parameters.set("jpeg-quality", 85);
			parameters.setPictureSize(previewWidth, previewHeight);
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			activity.camera.setParameters(parameters);
			activity.camera.setPreviewDisplay(holder);
			activity.camera.setDisplayOrientation(CameraReportActivity
					.getDisplayRotation(activity));
			activity.camera.startPreview();
		} catch (Exception ex) {
			ex.printStackTrace();
			// Releasing on failure frees the camera and leaves the field null for the null checks
			// elsewhere.
			if (activity.camera != null) {
				activity.camera.release();
				activity.camera = null;
			}
			Toast.makeText(activity, "相机打开失败！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The null check skips release when opening failed or the camera was already released.
		if (activity.camera != null) {
			activity.camera.release();
			activity.camera = null;
		}
	}
}

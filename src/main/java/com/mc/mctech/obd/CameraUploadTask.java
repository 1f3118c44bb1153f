/*
 * Runnable that uploads the given picture file with the activity's reportType, which is read when
 * the task runs, not when it is created.
 */
package com.mc.mctech.obd;

import java.io.File;

class CameraUploadTask implements Runnable {
	final CameraReportActivity activity;
	private final File file;

	CameraUploadTask(CameraReportActivity cameraReportActivity, File file) {
		this.activity = cameraReportActivity;
		this.file = file;
	}

	@Override
	public void run() {
		activity.uploadReport(file, activity.reportType);
	}
}

/*
 * Applies messages to the camera report screen: a location fix updates the stored position, codes
 * 4 and 5 start and stop voice recognition, and 99 and 100 show toasts.
 */
package com.mc.mctech.obd;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;

class CameraReportHandler extends Handler {
	final CameraReportActivity activity;

	CameraReportHandler(CameraReportActivity cameraReportActivity) {
		this.activity = cameraReportActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 11:
			BDLocation location = (BDLocation) msg.obj;
			// A null fix leaves the last known position in place.
			if (location != null)
				activity.location = new LatLng(location.getLatitude(),
						location.getLongitude());

			break;
		case 5:
			activity.stopVoiceRecognition();
			break;
		case 4:
			activity.startVoiceRecognition();
			break;
		case 99:
			Toast.makeText(activity.getApplicationContext(), (String) msg.obj,
					Toast.LENGTH_SHORT).show();
			break;
		case 100:
			Toast.makeText(activity.getApplicationContext(), "照片上传成功", Toast.LENGTH_SHORT)
					.show();
			break;
		}
	}
}

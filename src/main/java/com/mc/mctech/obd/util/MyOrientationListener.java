/*
 * Sensor listener that turns orientation-sensor readings into azimuth callbacks and skips changes
 * of one degree or less. The callback must be set before the listener is registered.
 */
package com.mc.mctech.obd.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

public class MyOrientationListener implements SensorEventListener
{

	private Context context;
	private float lastAzimuth;
	private OrientationCallback callback;

	public MyOrientationListener(Context ctx)
	{
		context = ctx;
	}

	// 方向变化时通知的对象
	public void setOrientationCallback(OrientationCallback cb)
	{
		callback = cb;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		System.out.print("ssssssssssssss");
		Log.i("*******************tag******************", "eeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee");
		if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
			float x = event.values[SensorManager.DATA_X];
			// Compares against the previous reading, not the last reported one, and lastAzimuth
			// starts at 0. From 10.0, readings of 10.8 and then 11.5 each differ by less than 1,
			// so neither is reported.
			if (Math.abs(x - lastAzimuth) > 1) {
				callback.onOrientationChanged(x);
			}
			lastAzimuth = x;
		}
	}
}

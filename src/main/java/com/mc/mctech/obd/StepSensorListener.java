package com.mc.mctech.obd;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Copies the first value of each sensor event into InteligWalking.currentDirection, which
 * MyLocationListener uses as the heading of the location marker.
 */
class StepSensorListener implements SensorEventListener {
	final InteligWalking walking;

	StepSensorListener(InteligWalking walking) {
		this.walking = walking;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		walking.currentDirection = event.values[0];
	}
}

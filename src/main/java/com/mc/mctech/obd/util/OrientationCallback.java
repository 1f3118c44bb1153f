/*
 * Callback that receives a new azimuth when the orientation changes.
 */
package com.mc.mctech.obd.util;

public interface OrientationCallback {
	public void onOrientationChanged(float azimuth);	
}

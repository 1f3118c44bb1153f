/*
 * Displays the activity_car_speed_info layout as an Android screen, with no other logic or state.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.os.Bundle;

public class CarSpeedInfoActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_speed_info);
	}
}

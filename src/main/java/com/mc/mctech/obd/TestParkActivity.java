/*
 * Displays the activity_test_park layout on creation and holds no other state or logic.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.os.Bundle;

public class TestParkActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_park);
	}
}

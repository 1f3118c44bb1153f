/*
 * Broadcast receiver that shows a short toast with the fixed text "action" for each broadcast it
 * receives.
 */
package com.mc.mctech.obd.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class MyReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Toast.makeText(context, "action", Toast.LENGTH_SHORT).show();
	}
}

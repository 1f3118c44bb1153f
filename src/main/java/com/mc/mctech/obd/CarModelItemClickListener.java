/*
 * Handles a tap in the car model list. Header rows (empty subtitle) are ignored. A model row
 * stores its subtitle as "iconPath" in the private "carinfo" preferences, then opens
 * BaoyangActivity and closes this screen.
 */
package com.mc.mctech.obd;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.mc.mctech.obd.model.ImageItem;

class CarModelItemClickListener implements AdapterView.OnItemClickListener {
	final SelectCarModelActivity activity;

	CarModelItemClickListener(SelectCarModelActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ImageItem item = (ImageItem) this.activity.displayItems.get(position);

		if (!item.getSubtitle().equals("")) {

			ImageItem carModel = (ImageItem) this.activity.displayItems
					.get(position);

			SharedPreferences.Editor carinfo = this.activity
					.getSharedPreferences("carinfo", Context.MODE_PRIVATE).edit();
			carinfo.putString("iconPath", carModel.getSubtitle());

			// commit writes synchronously, so the value is saved before BaoyangActivity starts and
			// can read it.
			carinfo.commit();
			Intent i = new Intent();
			i.setClass(this.activity, BaoyangActivity.class);
			this.activity.startActivity(i);
			this.activity.finish();
		}

	}
}

/*
 * Forwards every click on the attached view to the owning activity's onCarinfoClick, passing that
 * activity as the argument.
 */
package com.mc.mctech.obd;

import android.view.View;

class AddCarinfoClickListener implements View.OnClickListener{
	final AddCarinfoActivity activity;
	AddCarinfoClickListener(AddCarinfoActivity addCarinfoActivity){
		this.activity = addCarinfoActivity;
	}
	@Override
	public void onClick(View v) {
		activity.onCarinfoClick(activity);
	
	}
}

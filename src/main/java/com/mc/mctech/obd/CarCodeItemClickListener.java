/*
 * Handles a tap on a car code row: it reads the tapped RecordItem from the adapter, asks the
 * activity to load car models for it, then closes the selection screen.
 */
package com.mc.mctech.obd;

import android.view.View;
import android.widget.AdapterView;

import com.mc.mctech.obd.adapter.CarListAdapter;
import com.mc.mctech.obd.model.RecordItem;

class CarCodeItemClickListener implements AdapterView.OnItemClickListener {
	final SelectCarCodeActivity activity;
	private final CarListAdapter adapter;

	CarCodeItemClickListener(SelectCarCodeActivity activity,
			CarListAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	public void onItemClick(AdapterView<?> parent, View item, int position,
			long id) {
		RecordItem it = (RecordItem) this.adapter.getItem(position);
		new CarCodeSaveTask(this, it);
		// Rows whose code is "re" pass their label and count where other rows pass code and type,
		// so those two fields carry the lookup values for that kind of row.
		if (it.getCode().equals("re"))
			this.activity.loadCarModelsAsync(it.getLabel(), it.getCount(),
					it.getName());
		else {
			this.activity.loadCarModelsAsync(it.getCode(), it.getType(),
					it.getName());
		}
		// The activity is finished in the same tap, right after the load request is issued.
		this.activity.finish();
	}
}

/*
 * Item click listener that toggles the clicked NamedLabel in the activity's itemChoices, so a
 * first click adds it and a second click removes it.
 */
package com.mc.mctech.obd;

import android.view.View;
import android.widget.AdapterView;

import com.mc.mctech.obd.model.NamedLabel;

class ShopInfoItemClickListener implements AdapterView.OnItemClickListener {
	final ShopInfoActivity activity;

	ShopInfoItemClickListener(ShopInfoActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NamedLabel selectedItem = (NamedLabel) parent
				.getItemAtPosition(position);

		// contains and remove use NamedLabel's equals, and if that is not overridden only the same
		// object instance matches.
		if (this.activity.itemChoices.contains(selectedItem))
			this.activity.itemChoices.remove(selectedItem);
		else
			this.activity.itemChoices.add(selectedItem);
	}
}

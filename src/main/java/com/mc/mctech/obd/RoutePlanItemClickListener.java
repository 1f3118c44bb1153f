package com.mc.mctech.obd;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

/**
 * List click handler that opens RoutePlanActivity with the clicked row's stored coordinates as the
 * endLat and endLng double extras.
 */
class RoutePlanItemClickListener implements AdapterView.OnItemClickListener {
	final NewBeforeRoutePlan plan;
	private final Cursor cursor;

	RoutePlanItemClickListener(NewBeforeRoutePlan plan, Cursor cursor) {
		this.plan = plan;
		this.cursor = cursor;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// The list position selects the cursor row, so the cursor must match the list order. The
		// lat and lng columns are read as text and parsed, so a non-numeric value throws
		// NumberFormatException.
		this.cursor.moveToPosition(position);
		double endLat = Double.parseDouble(this.cursor.getString(this.cursor
				.getColumnIndex("lat")));
		double endLng = Double.parseDouble(this.cursor.getString(this.cursor
				.getColumnIndex("lng")));
		intent.putExtra("endLat", endLat);
		intent.putExtra("endLng", endLng);
		intent.setClass(this.plan, RoutePlanActivity.class);
		this.plan.startActivity(intent);
	}
}

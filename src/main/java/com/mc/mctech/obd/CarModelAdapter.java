/*
 * List adapter over the selection activity's displayItems with two kinds of row. An item with an
 * empty subtitle is drawn as a header showing its title, and any other item as a model row with a
 * title and a car icon. Count and items are read straight from that shared list, so changes to it
 * appear on the next redraw.
 */
package com.mc.mctech.obd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.mctech.obd.model.ImageItem;

public class CarModelAdapter extends BaseAdapter {
	final SelectCarModelActivity activity;

	public CarModelAdapter(SelectCarModelActivity activity) {
		this.activity = activity;
	}

	public int getCount() {
		return this.activity.displayItems.size();
	}

	public Object getItem(int position) {
		return this.activity.displayItems.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * A new layout is inflated on every call, and the view passed in is not reused.
	 */
	public View getView(int position, View view, ViewGroup parent) {
		View convertView = null;
		ImageItem item = (ImageItem) this.activity.displayItems.get(position);

		// items without an icon path are group headers
		if (item.getSubtitle().equals("")) {
			convertView = LayoutInflater.from(
					this.activity.getApplicationContext()).inflate(
					R.layout.breakrules_tag, null);

			TextView nameTextView = (TextView) convertView
					.findViewById(R.id.addexam_list_item_text);

			nameTextView
					.setText(((ImageItem) this.activity.displayItems.get(position))
							.getTitle());
		} else {
			View modelView = LayoutInflater.from(
					this.activity.getApplicationContext()).inflate(
					R.layout.item_car_model_list, null);

			TextView tv_name = (TextView) modelView.findViewById(R.id.tv_name);

			tv_name.setText(((ImageItem) this.activity.displayItems.get(position))
					.getTitle());

			ImageView iv_carIcon = (ImageView) modelView
					.findViewById(R.id.iv_carIcon);
			// A null image falls back to the no_pic drawable, so a model row always shows some
			// icon.
			if ((((ImageItem) this.activity.displayItems.get(position))
					.getImage() == null))
				iv_carIcon.setImageResource(
						R.drawable.no_pic);
			else {
				iv_carIcon
						.setImageBitmap(((ImageItem) this.activity.displayItems
								.get(position)).getImage());
			}

			convertView = modelView;
		}

		return convertView;
	}
}

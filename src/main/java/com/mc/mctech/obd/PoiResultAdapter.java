/*
 * List adapter that shows each PoiInfo in addressList as a row with its name, its address and its
 * distance from ScanApp.currentLatLng. Rows are reused through convertView. Distances up to 1000
 * are shown in meters, and larger ones in kilometers rounded to two decimals.
 */
package com.mc.mctech.obd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.List;

class PoiResultAdapter extends BaseAdapter {
	final Context activity;
	final List addressList;

	PoiResultAdapter(Context context, List addressList) {
		this.activity = context;
		this.addressList = addressList;
	}

	@Override
	public int getCount() {
		return addressList.size();
	}

	@Override
	public Object getItem(int position) {
		return addressList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.poiitem, null);
		}
		TextView nameView = (TextView) convertView.findViewById(R.id.name);
		TextView addressView = (TextView) convertView
				.findViewById(R.id.address);
		TextView distanceView = (TextView) convertView
				.findViewById(R.id.distance);
		nameView.setText(((PoiInfo) addressList.get(position)).name);
		addressView
				.setText(((PoiInfo) addressList.get(position)).address);
		// The distance is cut to whole meters before formatting.
		int distance = (int) DistanceUtil.getDistance(
				ScanApp.currentLatLng, ((PoiInfo) addressList.get(position)).location);
		distanceView.setText(formatDistance(distance));
		return convertView;
	}

	private String formatDistance(int distance) {
		String distanceString = null;
		if (distance > 1000) {
			// For example, 1234 m becomes 1.234, times 100 gives 123.4, which rounds to 123, and
			// dividing by 100 gives 1.23公里. Exactly 1000 stays 1000米.
			float format = Math.round(distance / 1000f * 100) / 100f;
			distanceString = format + "公里";
		} else {
			distanceString = distance + "米";
		}
		return distanceString;
	}

}

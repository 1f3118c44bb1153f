/*
 * Adapter for the shop list. Each row shows the shop name, its services, a type icon and the
 * distance from ScanApp.currentLatLng, formatted by the activity. Row views are reused when the
 * list passes one back.
 */
package com.mc.mctech.obd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.mc.mctech.obd.adapter.ViewFinder;
import com.mc.mctech.obd.model.Shop;

import java.util.ArrayList;

class ShopListAdapter extends BaseAdapter {
	final SelectBaoyangShop activity;
	private Context context;
	ArrayList shops;

	public ShopListAdapter(SelectBaoyangShop activity,Context context, ArrayList shops) {
		this.activity = activity;
		this.context = context;
		this.shops = shops;
	}

	@Override
	public int getCount() {
		return shops.size();
	}

	@Override
	public Object getItem(int position) {
		return shops.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Inflating with the parent and attachToRoot false applies the parent's layout params
		// without adding the row to it.
		if (view == null) {
			 view = LayoutInflater.from(this.context).inflate(R.layout.byshop_item, parent,false);
		}

		TextView shopname = (TextView) ViewFinder.findCachedView(view,
				R.id.shopname);
		TextView shopitems = (TextView) ViewFinder.findCachedView(view,
				R.id.shopitems);
		TextView distanceView = (TextView) ViewFinder.findCachedView(view, R.id.distince);
		ImageView type = (ImageView) ViewFinder.findCachedView(view, R.id.shoptype);
		String netType = ((Shop) shops.get(position)).getType();
		// "FOURS" and "CARRE" pick their own icons, and any other type clears the image. Clearing
		// matters because a reused row could still show the previous shop's icon.
		if (netType.equals("FOURS")) {
			type.setImageResource(R.drawable.fours);
		} else if (netType.equals("CARRE")) {
			type.setImageResource(R.drawable.qxc);
		} else {
			type.setImageBitmap(null);
		}
		// Names longer than 8 characters are cut: a 10-character name shows its first 8 characters
		// followed by "...".
		if(((Shop) shops.get(position)).getName().length()>8)
		shopname.setText(((Shop) shops.get(position)).getName().substring(0, 8)+"...");
		else
			shopname.setText(((Shop) shops.get(position)).getName());
			
		shopitems.setText(((Shop) shops.get(position)).getServices());
		Shop shopModel = (Shop) shops.get(position);
		// Coordinates are stored as strings, and parseDouble throws on a non-numeric value. LatLng
		// takes latitude first.
		LatLng shopPoint = new LatLng(Double.parseDouble(shopModel.getLatitude()), Double.parseDouble(shopModel.getLongitude()));
		
		// The cast drops the fraction, so a distance of 1234.9 becomes 1234 before formatting.
		int distance = (int) DistanceUtil.getDistance(ScanApp.currentLatLng, shopPoint);
		distanceView.setText(activity.formatDistance(distance));
		return view;
	}
}

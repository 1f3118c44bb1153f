/*
 * Renders each Shop of the breakdown list as a byshop_item row: a type icon, a shortened name, the
 * services text and the distance from the user's last known position. Distances come from Baidu's
 * DistanceUtil and are formatted by the owning BreakDownActivity.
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

class RepairShopAdapter extends BaseAdapter {
	ArrayList shops;
	private Context context;
	BreakDownActivity activity;
	
	public RepairShopAdapter(BreakDownActivity breakDownActivity,Context context,ArrayList list) {
		activity=breakDownActivity;
		this.context=context;
		this.shops=list;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.byshop_item, parent,false);
		}
		TextView shopname=(TextView)ViewFinder.findCachedView(convertView, R.id.shopname);
		TextView shopitems=(TextView)ViewFinder.findCachedView(convertView, R.id.shopitems);
		TextView distanceView=(TextView)ViewFinder.findCachedView(convertView, R.id.distince);
		ImageView shoptype=(ImageView)ViewFinder.findCachedView(convertView, R.id.shoptype);
		String type = ((Shop)shops.get(position)).getType();
		// FOURS and CARRE get their own icons; every other type clears the image so a recycled row
		// does not keep the previous shop's icon.
		if (type.equals("FOURS"))
		{
			shoptype.setImageResource(R.drawable.fours);
		} 
		else if (type.equals("CARRE"))
		{
			shoptype.setImageResource(R.drawable.qxc);
		} 
		else
		{
			shoptype.setImageBitmap(null);
		}
		
		// Names longer than 8 characters are cut: a 10-character name shows its first 8 characters
		// followed by "...".
		if(((Shop)shops.get(position)).getName().length()>8)
			shopname.setText(((Shop)shops.get(position)).getName().substring(0, 8)+"...");
		else shopname.setText(((Shop)shops.get(position)).getName());

		shopitems.setText(((Shop)shops.get(position)).getServices());
		Shop shopModel = (Shop)shops.get(position);
		// Both coordinate strings must parse as numbers; Double.parseDouble throws
		// NumberFormatException on text that is not a number.
		LatLng shopPoint = new LatLng(Double.parseDouble(shopModel.getLatitude()),Double.parseDouble(shopModel.getLongitude()));
		// The distance is truncated to int before formatting, so 1234.9 becomes 1234.
		int distance = (int)DistanceUtil.getDistance(ScanApp.currentLatLng, shopPoint);
		distanceView.setText(activity.formatDistance(distance));
		return convertView;
	}
	
}

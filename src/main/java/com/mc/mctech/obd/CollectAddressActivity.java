/*
 * Shows saved places from the "collect" preferences entry "res", a JSON object that holds an
 * address array. Tapping a place opens RoutePlanActivity with its coordinates, name and address.
 * onCreate must load the list before initListView, because the adapter is built on addressList.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectAddressActivity extends Activity implements OnItemClickListener{
	ListView addressListView;
	List addressList;
	public void initListView(){
		addressListView = (ListView)findViewById(R.id.lv_collect_address);
		addressListView.setAdapter(new PoiResultAdapter(this, addressList));
		addressListView.setOnItemClickListener(this);
	}
	
	public void loadSavedAddresses(){
		
		SharedPreferences preference = getSharedPreferences("collect",MODE_PRIVATE);
		addressList = new ArrayList();
		
		// A missing or empty entry leaves addressList empty, so the screen shows no rows.
		if(preference.getString("res", "") == null || preference.getString("res", "").equals("")){
			
		}
		
		else{
			String str = preference.getString("res", "");
			try {
				JSONArray address = (new JSONObject(str)).getJSONArray("address");
				for(int i = 0; i < address.length(); i++){
					JSONObject obj = address.getJSONObject(i);
					PoiInfo info = new PoiInfo();
					
					// location is stored as latitude, a dash, then longitude; for example
					// "39.9-116.4" gives latitude 39.9 and longitude 116.4.
					String endLatitude = obj.getString("location").split("-")[0];
					String endLongitude = obj.getString("location").split("-")[1];
					info.uid = obj.getString("uid");
					info.type = PoiInfo.POITYPE.fromInt(obj.getInt("type"));
					info.phoneNum = obj.getString("phoneNum");
					info.name = obj.getString("name");
					info.location = new LatLng(Double.valueOf(endLatitude),Double.valueOf(endLongitude));
					info.isPano = obj.getBoolean("isPano");
					info.hasCaterDetails = obj.getBoolean("hasCaterDetails");
					info.city = obj.getString("city");
					info.address = obj.getString("address");
					
					addressList.add(info);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collect_address);
		loadSavedAddresses();
		initListView();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long id) {
		Intent intent = new Intent();
		intent.putExtra("endLat", ((PoiInfo)addressList.get(pos)).location.latitude);
		intent.putExtra("endLng", ((PoiInfo)addressList.get(pos)).location.longitude);
		intent.putExtra("name", ((PoiInfo)addressList.get(pos)).name);
		intent.putExtra("address", ((PoiInfo)addressList.get(pos)).address);
		intent.setClass(CollectAddressActivity.this, RoutePlanActivity.class);
		startActivity(intent);
	}
}

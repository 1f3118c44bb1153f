/*
 * Lists service outlets near the user for a requested type. onCreate binds the views, reads the
 * "type" extra and loads the stored car icon if one is saved. It then requests the outlet list
 * over HTTP, and BaoyangShopResponseHandler receives the response.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.mc.mctech.obd.util.DeviceInfo;
import com.mc.mctech.obd.util.ImageTextLoadTask;

import java.util.ArrayList;

public class SelectBaoyangShop extends Activity implements View.OnClickListener {

	ListView shopListView;
	ArrayList shopList;
	ImageView carIcon;

	String shopType;
	/**
	 * Uses the same rounding as the search screen: 1500 becomes 150 hundredths, shown as 1.5 with
	 * the kilometre unit. Values of 1000 or less stay in metres.
	 */
	final String formatDistance(int distance) {
		String result = "";
		if (distance > 1000) {
			result = Math.round(distance / 1000f * 100) / 100f + "公里";
		} else {
			result = distance + "米";
		}
		return result;
	}
	private void initViews() {
		TextView titleView = (TextView) findViewById(R.id.inn_header_title);
		carIcon = (ImageView) findViewById(R.id.car_icon);
		titleView.setText("网点信息");
		findViewById(R.id.inn_header_btn_back).setOnClickListener(this);
		shopListView = (ListView) findViewById(R.id.shoplist);
		shopListView.setOnItemClickListener(new BaoyangShopItemClickListener(this));
	}
	/**
	 * Needs ScanApp.currentLatLng to be set and shopType to be read first; longitude is passed
	 * before latitude.
	 */
	private void requestShops() {
		String url = ServerUrls.buildRescueQueryUrl(SelectBaoyangShop.this, DeviceInfo.getImei(SelectBaoyangShop.this),
				 ScanApp.currentLatLng.longitude,  ScanApp.currentLatLng.latitude, shopType);
		AsyncHttpClient httpClient = new AsyncHttpClient();
		httpClient.get(url, new BaoyangShopResponseHandler(SelectBaoyangShop.this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baoyang_shops);
		initViews();
		// Read before requestShops, which puts it into the query URL.
		shopType = this.getIntent().getStringExtra("type");
		SharedPreferences sharedPreferences = getSharedPreferences("carinfo", Context.MODE_PRIVATE);
		String iconUrl = sharedPreferences.getString("iconPath", "");
		// The icon download starts only when "carinfo" holds a non-empty "iconPath"; carIcon is
		// already bound by initViews.
		if (!(iconUrl.equals("")) && iconUrl != null) {
			new ImageTextLoadTask().execute(iconUrl, carIcon, null);
		}
		requestShops();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.inn_header_btn_back:
			finish();
			break;
		}
	}
}

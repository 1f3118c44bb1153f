/*
 * Shows a list of service points for the vehicle. onCreate reads the requested type from the
 * launching intent, binds the views, loads the saved car icon in the background, then sends an
 * HTTP GET built from the device IMEI, ScanApp's current longitude and latitude, and that type.
 * The reply goes to RepairShopResponseHandler and list taps go to BreakDownItemClickListener.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.mc.mctech.obd.util.DeviceInfo;
import com.mc.mctech.obd.util.ImageTextLoadTask;

import java.util.ArrayList;

public class BreakDownActivity extends Activity implements View.OnClickListener {

	ArrayList shops;
	ListView shopList;
	String type;
	ImageButton backButton;
	ImageView carIcon;

	/**
	 * Distances over 1000 m become kilometres rounded to two decimals, e.g. 1234 gives 1.23 plus
	 * the kilometre suffix; exactly 1000 stays in metres.
	 */
	final String formatDistance(int m) {
		if (m > 1000) {
			float km = Math.round(m / 1000f * 100f) / 100f;
			return km + "公里";
		} else {
			return m + "米";
		}
	}

	private void initViews() {
		TextView titleView = (TextView) findViewById(R.id.inn_header_title);
		carIcon = (ImageView)findViewById(R.id.car_icon);
		titleView.setText("网点信息");

		View back = findViewById(R.id.inn_header_btn_back);
		back.setOnClickListener(this);

		shopList = (ListView) findViewById(R.id.shoplist);
		shopList.setOnItemClickListener(new BreakDownItemClickListener(this));

		backButton = (ImageButton) findViewById(R.id.inn_header_btn_back);
		backButton.setOnClickListener(this);
	}

	private void requestShops() {
		String imei = DeviceInfo.getImei(BreakDownActivity.this);
		// ScanApp.currentLatLng must already be set, since it is read here without a check.
		String url = ServerUrls.buildRescueQueryUrl(this, imei,
				ScanApp.currentLatLng.longitude, ScanApp.currentLatLng.latitude,
				type);
		AsyncHttpClient client = new AsyncHttpClient();

		client.get(url, new RepairShopResponseHandler(this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.inn_header_btn_back:
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.baoyang_shops);
		this.type = getIntent().getStringExtra("type");
		SharedPreferences sp = this.getSharedPreferences("carinfo",
				Context.MODE_PRIVATE);
		String carIconPath = sp.getString("iconPath", "");
		// Views are bound before the icon load so that carIcon is non-null when passed to the
		// task.
		this.initViews();
		if(!carIconPath.equals("") && carIconPath != null){
			new ImageTextLoadTask().execute(carIconPath, this.carIcon,null);
		}
		// Runs after type is read at the top of onCreate, since the URL includes it.
		this.requestShops();
	}
}

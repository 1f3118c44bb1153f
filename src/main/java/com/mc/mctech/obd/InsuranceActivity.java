package com.mc.mctech.obd;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.Timer;
import java.util.TimerTask;

public class InsuranceActivity extends Activity implements OnGetGeoCoderResultListener {
	EditText areaInput;
	EditText carNameInput;
	EditText carNumInput;
	CheckBox noCarNumCheck;
	EditText phoneInput;
	EditText codeEdit;
	Button fetchCodeButton;
	String validCode;
	boolean isCounting;
	int countdown;
	GeoCoder geoCoder;
	InsuranceHandler handler = new InsuranceHandler(this);
	Timer timer = new Timer();
	TimerTask timerTask = new InsuranceCountdownTask(this);
	Runnable fetchCodeTask = new InsuranceCodeFetcher(this);
	Runnable submitTask = new InsuranceSubmitter(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_insurance);
		areaInput = (EditText) findViewById(R.id.insurance_area);
		carNameInput = (EditText) findViewById(R.id.insurance_name);
		carNumInput = (EditText) findViewById(R.id.insurance_car_num);
		noCarNumCheck = (CheckBox) findViewById(R.id.insurance_no_car_num);
		phoneInput = (EditText) findViewById(R.id.insurance_phone);
		codeEdit = (EditText) findViewById(R.id.insurance_code);
		fetchCodeButton = (Button) findViewById(R.id.insurance_get_code);
		fetchCodeButton.setOnClickListener(new SendCodeClickListener(this));
		findViewById(R.id.insurance_submit).setOnClickListener(new InsuranceSubmitListener(this));
		findViewById(R.id.btn_back).setOnClickListener(new CloseInsuranceClickListener(this));
		timer.schedule(timerTask, 500, 1000);

		// 定位后反查所在地区
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
		LocationClient locationClient = new LocationClient(this);
		LocationClientOption option = new LocationClientOption();
		option.setCoorType("bd09ll");
		locationClient.setLocOption(option);
		locationClient.registerLocationListener(new ReverseGeocodeLocationListener(this));
		locationClient.start();
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		areaInput.setText(result.getAddress());
	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}
}

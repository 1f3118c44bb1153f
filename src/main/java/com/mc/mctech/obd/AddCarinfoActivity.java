package com.mc.mctech.obd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;

import java.util.Map;
import java.util.Timer;

/**
 * 添加车辆：姓名、车牌、发动机号、车架号、手机号及违章查询城市
 */
public class AddCarinfoActivity extends Activity implements Handler.Callback {

	EditText nameInput, prefixInput, carNoInput, engineInput, frameInput, ownerInput, phoneInput;
	TextView cityText;
	Button sendSmsButton, submitButton;
	String validCode, carNo, engineNo, frameNo, prefix, joinedItems;
	String[] selectedItems = {};
	int secondsLeft = 60;
	boolean isRunning;
	Handler handler = new Handler(this);
	Timer timer = new Timer();
	Runnable validCodeTask = new AddCarInfoValidCodeTask(this);
	Runnable submitTask = new SubmitCarInfoTask(this);
	Map cityNameMap = new CityNameMap(this);
	LocationClient locationClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_carinfo);
		nameInput = (EditText) findViewById(R.id.et_name);
		prefixInput = (EditText) findViewById(R.id.et_prefix);
		carNoInput = (EditText) findViewById(R.id.et_carno);
		engineInput = (EditText) findViewById(R.id.et_engine);
		frameInput = (EditText) findViewById(R.id.et_frame);
		ownerInput = (EditText) findViewById(R.id.et_owner);
		phoneInput = (EditText) findViewById(R.id.et_phone);
		cityText = (TextView) findViewById(R.id.tv_cities);
		cityText.setOnClickListener(new AddCarinfoClickListener(this));
		sendSmsButton = (Button) findViewById(R.id.btn_sms);
		sendSmsButton.setOnClickListener(new SendSmsClickListener(this));
		submitButton = (Button) findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(new SubmitClickListener(this));
		findViewById(R.id.btn_back).setOnClickListener(new FinishAddCarClickListener(this));
		timer.schedule(new CountdownTask(this), 500, 1000);
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(new CarLocationListener(this));
		locationClient.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 选中的城市，直辖市换成查询用的拼音
		selectedItems = new String[ProvinceListActivity.selectedCities.size()];
		for (int i = 0; i < selectedItems.length; i++) {
			String city = (String) ProvinceListActivity.selectedCities.get(i);
			selectedItems[i] = cityNameMap.containsKey(city) ? (String) cityNameMap.get(city) : city;
		}
		cityText.setText(TextUtils.join(",", ProvinceListActivity.selectedCities));
	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		locationClient.stop();
		super.onDestroy();
	}

	void onCarinfoClick(AddCarinfoActivity activity) {
		startActivity(new Intent(activity, ProvinceListActivity.class));
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			int seconds = (Integer) msg.obj;
			if (seconds < 1) {
				sendSmsButton.setEnabled(true);
				sendSmsButton.setText("获取验证码");
				isRunning = false;
			} else {
				sendSmsButton.setText("(" + seconds + ")");
			}
			break;
		case 2:
			Toast.makeText(this, "获取失败", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			getSharedPreferences("carinfo", Context.MODE_PRIVATE).edit().putString("carno", carNo).putString("engineno", engineNo)
					.putString("frameno", frameNo).putString("citycode", joinedItems).putString("prefix", prefix)
					.putString("drivername", nameInput.getText().toString()).commit();
			Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
			finish();
			break;
		case 4:
			Toast.makeText(this, "添加失败", Toast.LENGTH_SHORT).show();
			submitButton.setEnabled(true);
			break;
		}
		return true;
	}
}

package com.mc.mctech.obd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class RoadSavingActivity extends Activity implements View.OnClickListener {

	String[] rescueTypes = new String[0];//事故类型
	String[] rescueSubTypes = new String[0];//故障类型
	String rescueType;
	double lat, lng;
	String phone;
	Handler resultHandler = new RescueResultHandler(this);
	TextView typeView, subTypeView;
	EditText phoneView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_road_saving);
		typeView = (TextView) findViewById(R.id.rescue_type);
		subTypeView = (TextView) findViewById(R.id.rescue_sub_type);
		phoneView = (EditText) findViewById(R.id.rescue_phone);
		typeView.setOnClickListener(this);
		subTypeView.setOnClickListener(this);
		findViewById(R.id.rescue_submit).setOnClickListener(this);
		new Thread(new LoadRescueTypesRunnable(this)).start();
		new Thread(new LoadRescueSubTypesRunnable(this)).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rescue_type:
			choose(typeView, rescueTypes);
			break;
		case R.id.rescue_sub_type:
			choose(subTypeView, rescueSubTypes);
			break;
		case R.id.rescue_submit:
			// 还没有定位，无法申请救援
			if (ScanApp.currentLatLng == null) {
				resultHandler.sendEmptyMessage(2);
				break;
			}
			rescueType = typeView.getText() + "," + subTypeView.getText();
			lat = ScanApp.currentLatLng.latitude;
			lng = ScanApp.currentLatLng.longitude;
			phone = phoneView.getText().toString();
			new Thread(new SubmitRescueRunnable(this)).start();
			break;
		}
	}

	// 弹出选项，选中的显示在 view 上
	private void choose(final TextView view, final String[] items) {
		new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				view.setText(items[which]);
			}
		}).show();
	}
}

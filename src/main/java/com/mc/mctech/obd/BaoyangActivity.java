package com.mc.mctech.obd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.mctech.obd.util.ImageTextLoadTask;

public class BaoyangActivity extends Activity implements View.OnClickListener {

	ImageView carIcon;
	TextView carNameView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baoyang);
		carIcon = (ImageView) findViewById(R.id.iv_addcar);
		carNameView = (TextView) findViewById(R.id.tv_select_Car);
		String iconPath = getSharedPreferences("carinfo", Context.MODE_PRIVATE).getString("iconPath", "");
		if (iconPath.equals("")) {
			carIcon.setImageResource(R.drawable.addcar);
		} else {
			new ImageTextLoadTask().execute(iconPath, carIcon, carNameView);
		}
		findViewById(R.id.inn_header_btn_back).setOnClickListener(this);
		findViewById(R.id.baoyang).setOnClickListener(this);
		carIcon.setOnClickListener(this);
		carNameView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			//返回
			case R.id.inn_header_btn_back:
				finish();
				return;
			//保养网点
			case R.id.baoyang:
				intent.setClass(this, SelectBaoyangShop.class);
				intent.putExtra("type", "M");
				startActivity(intent);
				return;
			//选择车型，选好后回到本页
			default:
				intent.setClass(this, SelectCarCodeActivity.class);
				startActivity(intent);
				finish();
		}
	}
}

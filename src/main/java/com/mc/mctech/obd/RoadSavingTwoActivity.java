/*
 * Shows a screen with the selected car's icon and name plus two entries, breakdown upload and road
 * rescue, and reads the "carinfo" preferences. initViews either shows a placeholder icon or passes
 * the stored icon path to ImageTextLoadTask along with the icon and name views. It then makes this
 * activity the click listener for five views. onClick routes by view id: back closes the screen,
 * and the icon or name opens car selection. The two entries open BreakDownActivity with a type
 * code once a driver name is stored, and AddCarinfoActivity otherwise.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mc.mctech.obd.util.ImageTextLoadTask;

public class RoadSavingTwoActivity extends Activity implements View.OnClickListener {
	
	LinearLayout breakdownLayout,roadHelpLayout;  //故障上传、道路救援
	/**
	 * Re-read from preferences on every breakdown or rescue click, so a name saved in
	 * AddCarinfoActivity counts on the next click without recreating this screen.
	 */
	String driverName;
	SharedPreferences prefs;
	ImageButton backButton;
	ImageView carIcon;
	TextView carNameView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_road_saving_two);
		// Kept in a field so onClick can read the driver name again later; initViews opens the
		// same preferences file separately.
		prefs = getSharedPreferences("carinfo", Context.MODE_PRIVATE);//获取私有的carinfo中的偏好设定
		initViews();
	}

	private void initViews() {
		breakdownLayout = (LinearLayout) findViewById(R.id.breakdown);
		roadHelpLayout = (LinearLayout) findViewById(R.id.roadhelp);
		carIcon = (ImageView)findViewById(R.id.iv_addcar2);
		carNameView = (TextView)findViewById(R.id.tv_select_Car2);
		SharedPreferences preferences = getSharedPreferences("carinfo", Context.MODE_PRIVATE);
		String iconPath = preferences.getString("iconPath", "");
		// An empty stored path means no car has been chosen yet, so the bundled addcar drawable is
		// shown and no load task runs.
		if (iconPath.equals("")||iconPath==null) {
			carIcon.setImageResource(R.drawable.addcar);
		}
		else {
			ImageTextLoadTask imageTextLoadTask = new ImageTextLoadTask();
			// The task gets the path and both views, so the icon and name are filled by the task
			// rather than here.
			imageTextLoadTask.execute(iconPath,carIcon,carNameView);
		}
		backButton = (ImageButton)findViewById(R.id.inn_header_btn_back);
		backButton.setOnClickListener(this);
		breakdownLayout.setOnClickListener(this);
		roadHelpLayout.setOnClickListener(this);
		carIcon.setOnClickListener(this);
		carNameView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			//返回
			case R.id.inn_header_btn_back:
				this.finish();
				break;
			case R.id.iv_addcar2:
				Intent intent1 = new Intent();
				intent1.setClass(RoadSavingTwoActivity.this, SelectCarCodeActivity.class);
				startActivity(intent1);
				break;
			// Unlike the icon branch, this one also finishes the screen, so returning from car
			// selection does not come back here.
			case R.id.tv_select_Car2:
				carNameView.setTextColor(Color.BLACK);            //换颜色
				Intent intent2 = new Intent();
				intent2.setClass(RoadSavingTwoActivity.this, SelectCarCodeActivity.class);
				startActivity(intent2);
				this.finish();
				break;
			//跳转到故障上传页面
			case R.id.breakdown:
				driverName = prefs.getString("drivername", "");
				// Same gate as the rescue branch: with no stored driver name the user is sent to
				// enter car info first.
				if (driverName.equals("") || driverName == null) {
					Intent intent = new Intent();
					intent.setClass(RoadSavingTwoActivity.this, AddCarinfoActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.setClass(RoadSavingTwoActivity.this, BreakDownActivity.class);
					// The breakdown entry passes type "G", while the rescue entry opens the same
					// BreakDownActivity with "S", so that one activity serves both.
					intent.putExtra("type", "G");
					startActivity(intent);
				}
				break;
			//跳转到道路救援页面
			case R.id.roadhelp:
				driverName = prefs.getString("drivername", "");
				if (driverName.equals("") || driverName == null) {
					Intent intent = new Intent();
					intent.setClass(RoadSavingTwoActivity.this, AddCarinfoActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.setClass(RoadSavingTwoActivity.this, BreakDownActivity.class);
					intent.putExtra("type", "S");
					startActivity(intent);
				}
				break;
		}

	}

}

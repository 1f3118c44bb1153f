/*
 * Shows the driver's name and car details stored in the private "carinfo" preferences file.
 * onCreate sets the layout, then loadCarInfo copies the stored strings into fields, then initViews
 * binds those fields to text views; the load must come first or the views get nulls. Keys never
 * saved read as empty strings.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

public class MyCarInfoActivity extends Activity {
	
	TextView nameView;
	TextView carNoView;
	TextView engineNoView;
	TextView frameNoView;
	
	String driverName;
	String carNo;
	String engineNo;
	String frameNo;
	String prefix;
	
	private void initViews(){
		nameView = (TextView)findViewById(R.id.name);
		carNoView = (TextView)findViewById(R.id.car_no);
		engineNoView = (TextView)findViewById(R.id.fadongji_no);
		frameNoView = (TextView)findViewById(R.id.chejia_no);
		
		findViewById(R.id.leftslide2).setOnClickListener(new CloseCarInfoClickListener(this));
		
		nameView.setText(driverName);
		// The plate is shown as the prefix, a space, then the number, so with neither saved it
		// displays a single space.
		carNoView.setText(prefix+" "+carNo);
		engineNoView.setText(engineNo);
		frameNoView.setText(frameNo);
	}
	
	private void loadCarInfo(){
		SharedPreferences pf = getSharedPreferences("carinfo", MODE_PRIVATE);
		driverName = pf.getString("drivername", "");
		carNo = pf.getString("carno", "");
		engineNo = pf.getString("engineno", "");
		frameNo = pf.getString("frameno", "");
		prefix = pf.getString("prefix", "");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_car_info);
		loadCarInfo();
		initViews();
	}
}

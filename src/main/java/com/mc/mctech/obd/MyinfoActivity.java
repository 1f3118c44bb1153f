/*
 * Shows the user's profile screen by reading the saved car details from the "carinfo" preferences
 * and filling in the plate, driver name and city. It also sends taps on the rows to the order,
 * coin, share and car-authentication screens. onCreate must call loadCarInfo before initViews,
 * because initViews chooses between placeholder text and real data by testing carno. The
 * authentication row starts unclickable, and a VerifyCarTask that holds this activity is started
 * on a new background thread. The shared handler field is there for results coming back to the UI
 * thread.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mc.mctech.obd.view.CircleImageView;

public class MyinfoActivity extends Activity implements View.OnClickListener {

	RelativeLayout orderLayout,coinLayout,shareLayout, carLayout,authLayout;
	TextView mycity, tvcheck,tvdrivername,tvcarno;
	CircleImageView iv_headimg;
	ImageButton headerBackBtn;
	/**
	 * Set by loadCarInfo. A key that is missing from the preferences yields an empty string, not
	 * null.
	 */
	String carno,enginno,frameno,citycode,carnoprex,drivername;
	Handler handler = new MyinfoStatusHandler(this);

	private void loadCarInfo(){
		// The getString defaults are "", so carno here is empty rather than null when no car has
		// been saved.
		SharedPreferences sharein = getSharedPreferences("carinfo", MODE_PRIVATE);
		carno = sharein.getString("carno", "");
		enginno = sharein.getString("engineno", "");
		frameno = sharein.getString("frameno", "");
		citycode = sharein.getString("citycode", "");
		carnoprex = sharein.getString("prefix", "");
		drivername = sharein.getString("drivername", "");
		Log.i("************get car from share:", carno);
	}
	private void initViews() {
		mycity = (TextView) findViewById(R.id.mycity);
		tvcheck = (TextView) findViewById(R.id.tv_check);
		tvdrivername=(TextView) findViewById(R.id.tv_carNames);
		iv_headimg=(CircleImageView)findViewById(R.id.ci_headimg);
		tvcarno=(TextView)findViewById(R.id.tv_carno);
		orderLayout = (RelativeLayout) findViewById(R.id.myorder);
		authLayout = (RelativeLayout) findViewById(R.id.car_renzs);
		authLayout.setOnClickListener(this);
		orderLayout.setOnClickListener(this);
		headerBackBtn = (ImageButton) findViewById(R.id.btn_back);
		headerBackBtn.setOnClickListener(this);
		coinLayout=(RelativeLayout)findViewById(R.id.mycoin);
		coinLayout.setOnClickListener(this);
		carLayout = (RelativeLayout) findViewById(R.id.my_car);
		shareLayout = (RelativeLayout) findViewById(R.id.my_fenxiang);
		shareLayout.setOnClickListener(this);
		// With no car saved, placeholder texts are shown and the car row gets no click listener.
		if(carno == null || carno.equals("")){
			tvcarno.setText("当前暂无车辆");
			tvdrivername.setText("请先 添加车辆");
			mycity.setText("暂无");
		}else{
			carLayout.setOnClickListener(new OpenCarInfoClickListener(this));
			// plate number is shown as prefix + first char + space + the rest
			char plateChars[] = carno.toCharArray();
			// Example: prefix "A" and carno "B12345" give "A" + "B" + " 1" + "2345" = "AB 12345".
			// An empty prefix simply starts the text with the first plate char.
			String plateText= carnoprex;
			for(int i=0; i<plateChars.length; i++){
				if(i == 1){
					plateText += " "+plateChars[i];
				}else{
					plateText += plateChars[i];
				}
			}
			tvcarno.setText(plateText);
			tvdrivername.setText(drivername);
			// The city is read from the static WelcomeActivity.defaultCity, not from the car
			// preferences.
			mycity.setText(WelcomeActivity.defaultCity);
		}
	}
	/**
	 * Created when the activity is instantiated, and started on its own thread only in onCreate.
	 */
	Runnable verifyCarTask = new VerifyCarTask(this);
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		case R.id.myorder:
			Intent intent = new Intent();
			intent.setClass(this, MyInfoandTask.class);
			startActivity(intent);
			break;
		case R.id.mycoin:
			Intent i = new Intent();
			i.setClass(this, MoneyTaskActivity.class);
			startActivity(i);
			break;
		case R.id.my_fenxiang:
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
			sendIntent.putExtra(Intent.EXTRA_TEXT, "智能出行");
			// The flag is set on the wrapped send intent. The chooser built from it is what gets
			// started, titled with the activity title.
			sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(Intent.createChooser(sendIntent, getTitle()));
			break;
		case R.id.car_renzs:	
			Intent in = new Intent();
			// carno was set by loadCarInfo in onCreate, so it is non-null here. Empty means no
			// car, so the user is sent to add one first, otherwise to authentication.
			if(carno.equals("")){
				in.setClass(MyinfoActivity.this,AddCarinfoActivity.class);
				startActivity(in);
			}else {
				in.setClass(MyinfoActivity.this, CarAuthentecActivity.class);
				startActivity(in);
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myinfo);
		loadCarInfo();
		initViews();
		// The authentication row is disabled before the background verification starts.
		authLayout.setClickable(false);
		new Thread(verifyCarTask).start();


	}
}

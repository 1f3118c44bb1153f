package com.mc.mctech.obd;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Edits the "warn" prefs: a whole-day flag plus begin and end times stored as "HH:mm".
 */
public class WarnningTimeSetting extends Activity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {
	TextView beginTimeView;
	TextView endTimeView;
	CheckBox wholeDayBox;
	LinearLayout bottomLayout;
	ImageButton backButton;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	
	private void initViews() {
		this.wholeDayBox = (CheckBox)findViewById(R.id.acceptwholeday);
		this.beginTimeView = (TextView)findViewById(R.id.begintime);
		this.endTimeView = (TextView)findViewById(R.id.endtime);
		this.backButton = (ImageButton)findViewById(R.id.header_btn_back);
		this.wholeDayBox.setOnCheckedChangeListener(this);
		this.beginTimeView.setOnClickListener(this);
		this.endTimeView.setOnClickListener(this);
		this.backButton.setOnClickListener(this);
		this.bottomLayout = (LinearLayout)findViewById(R.id.bottomlinear);
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checking whole day hides the time range row. Each change is committed at once.
		switch(buttonView.getId()) {
		case R.id.acceptwholeday:
			if(isChecked) {
				bottomLayout.setVisibility(View.GONE);
				editor.putBoolean("wholeday", true);
				editor.commit();
			} else {
				bottomLayout.setVisibility(View.VISIBLE);
				editor.putBoolean("wholeday", false);
				editor.commit();
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.header_btn_back:
			finish();
			break;
		case R.id.begintime:
			String beginTime = beginTimeView.getText().toString();
			// The view text must contain a colon. "08:00" opens the picker at 8 and 0, but text
			// without a colon throws.
			String[] strTime = beginTime.split(":");
			String hour = strTime[0];
			String minute = strTime[1];
			new TimePickerDialog(this,new BeginTimePickListener(this),Integer.valueOf(hour),Integer.valueOf(minute),true).show();
			break;
		case R.id.endtime:
			String endTime = endTimeView.getText().toString();
			String[] strEndTime = endTime.split(":");
			String endHour = strEndTime[0];
			String endMinute = strEndTime[1];
			new TimePickerDialog(this,new EndTimePickListener(this),Integer.valueOf(endHour),Integer.valueOf(endMinute),true).show();
			break;
		}
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.warnning_time_setting);
		initViews();
		prefs = this.getSharedPreferences("warn", Context.MODE_PRIVATE);
		editor = prefs.edit();
		// Defaults are whole day on, with a range of 08:00 to 22:00.
		boolean wholeday = prefs.getBoolean("wholeday", true);
		String begintime = prefs.getString("begintime", "08:00");
		String endtime = prefs.getString("endtime", "22:00");
		beginTimeView.setText(begintime);
		endTimeView.setText(endtime);
		// The editor must exist before setChecked, because a state change fires onCheckedChanged,
		// which writes through it.
		if(wholeday) {
			this.wholeDayBox.setChecked(true);
		} else {
			this.wholeDayBox.setChecked(false);
		}
	}
}

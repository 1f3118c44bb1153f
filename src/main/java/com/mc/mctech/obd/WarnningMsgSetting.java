/*
 * Lets the user toggle three warning options, stored as booleans under "acceptornot", "voice" and
 * "vibrate" in the private "warn" preferences. onCreate inflates the views and registers
 * listeners, then opens the preferences and checks each box from its stored value, which defaults
 * to true when unset. Each change is written back at once through a single shared editor. The
 * time-period image and the back button get their own click listeners, each built with this
 * activity.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;

public class WarnningMsgSetting extends Activity implements CompoundButton.OnCheckedChangeListener {
	ImageButton backButton;
	CheckBox acceptMsgBox;
	CheckBox voiceBox;
	CheckBox vibrateBox;
	ImageView toTimePeriod;
	SharedPreferences prefs;
	/**
	 * One editor is reused for every change; it stays null until onCreate assigns it after
	 * initViews.
	 */
	SharedPreferences.Editor editor;
	
	private void initViews() {
		this.acceptMsgBox = (CheckBox)findViewById(R.id.acceptmsg);
		this.voiceBox = (CheckBox)findViewById(R.id.acceptvoice);
		this.vibrateBox = (CheckBox)findViewById(R.id.acceptvoil);
		this.toTimePeriod = (ImageView)findViewById(R.id.toTimeperiod);
		this.backButton = (ImageButton)findViewById(R.id.header_btn_back);
		this.acceptMsgBox.setOnCheckedChangeListener(this);
		this.voiceBox.setOnCheckedChangeListener(this);
		this.vibrateBox.setOnCheckedChangeListener(this);
		this.toTimePeriod.setOnClickListener(new OpenWarnTimeClickListener(this));
		this.backButton.setOnClickListener(new FinishWarnMsgClickListener(this));
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Each box maps to exactly one key, and the stored value is simply isChecked; commit
		// writes synchronously before the callback returns.
		switch(buttonView.getId()) {
		case R.id.acceptmsg:
			if(isChecked) {
				editor.putBoolean("acceptornot",true);
				editor.commit();
			} else {
				editor.putBoolean("acceptornot",false);
				editor.commit();
			}
			break;
		case R.id.acceptvoice:
			if(isChecked) {
				editor.putBoolean("voice",true);
				editor.commit();
			} else {
				editor.putBoolean("voice",false);
				editor.commit();
			}
			break;
		case R.id.acceptvoil:
			if(isChecked) {
				editor.putBoolean("vibrate",true);
				editor.commit();
			} else {
				editor.putBoolean("vibrate",false);
				editor.commit();
			}
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.warnning_msg_setting);
		initViews();
		// This must come before the setChecked calls below, because they can fire
		// onCheckedChanged, which uses editor and would fail while it is still null.
		prefs = this.getSharedPreferences("warn", Context.MODE_PRIVATE);
		editor = prefs.edit();
		boolean acceptornot = prefs.getBoolean("acceptornot", true);
		boolean voice = prefs.getBoolean("voice", true);
		boolean vibrate = prefs.getBoolean("vibrate", true);
		if(acceptornot) {
			this.acceptMsgBox.setChecked(true);
		} else {
			this.acceptMsgBox.setChecked(false);
		}
		
		if(voice) {
			this.voiceBox.setChecked(true);
		} else {
			this.voiceBox.setChecked(false);
		}
		
		if(vibrate) {
			this.vibrateBox.setChecked(true);
		} else {
			this.vibrateBox.setChecked(false);
		}
		
	}
}

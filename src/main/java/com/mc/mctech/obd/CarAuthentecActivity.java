/*
 * Verifies a phone number before continuing. A valid number disables the send button and starts
 * validCodeRunnable on a new thread, while a Timer started in onCreate runs the countdown task
 * every second until onDestroy cancels it. The next button checks the nickname, requires
 * verificationCode to be set, and starts verifyRunnable only when the typed code matches it.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CarAuthentecActivity extends Activity implements OnClickListener{
	
	EditText phoneInput;
	EditText codeInput;
	EditText nameInput;
	Button nextButton;
	Button sendCodeButton;
	TextView codeHintText;
	ImageButton backButton;
	/**
	 * Stays null until a code is assigned, and while it is null the next step is blocked with a
	 * toast.
	 */
	String verificationCode;
	boolean codeSent = false;
	boolean counting;
	/**
	 * Sixty-second countdown, reset together with counting on each accepted send.
	 */
	int countdownSeconds = 60;
	Handler handler = new CarAuthentecHandler(this);
	Timer timer;
	TimerTask timerTask = new CarAuthentecCountdownTask(this);
	Runnable validCodeRunnable = new ValidCodeRequest(this);
	Runnable verifyRunnable = new VerifyRequest(this);
	private void initViews(){
		phoneInput = (EditText)findViewById(R.id.et_input_phone);
		nameInput = (EditText)findViewById(R.id.et_input_name);
		
		sendCodeButton = (Button)findViewById(R.id.sendPhoneNumber);
		sendCodeButton.setOnClickListener(this);
		
		backButton = (ImageButton)findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		codeInput = (EditText)findViewById(R.id.et_input_code);
		nextButton = (Button)findViewById(R.id.btn_next);
		codeHintText = (TextView)findViewById(R.id.tv_code);
		nextButton.setOnClickListener(this);
	}
	
	private void sendVerificationCode(){
		String phone = phoneInput.getText().toString();
		if(phone.equals("")){
			Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
			return;
		}
		// Accepts exactly eleven digits starting with 1. A 1 followed by ten digits matches, while
		// a ten-digit number, or one starting with 2, is rejected with a toast.
		Pattern pattern = Pattern.compile("^1\\d{10}$");
		Matcher matcher = pattern.matcher(phone);
		if(matcher.matches()){
			sendCodeButton.setEnabled(false);
			countdownSeconds = 60;
			counting = true;
			new Thread(validCodeRunnable).start();
		}
		else{
			Toast.makeText(this, "请输入正确手机号" , Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_next:
			
			if(nameInput.getText().toString().equals("") || nameInput==null){
				Toast.makeText(this, "请输入您的昵称", Toast.LENGTH_SHORT).show();
				return;
			}
			if(verificationCode == null) {
				Toast.makeText(this, "验证码还没获取到", Toast.LENGTH_SHORT).show();
				return;
			}
			// The check is local: verifyRunnable starts only when the typed text equals the stored
			// code exactly.
			if(verificationCode.equals(codeInput.getText().toString())){
				new Thread(verifyRunnable).start();
			}
			else
				Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();;
			break;
		case R.id.btn_back:
			finish();
			break;
		case R.id.sendPhoneNumber:
			sendVerificationCode();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_authentec);
		timer = new Timer();
		// First tick after 500 ms, then every 1000 ms for the whole life of the activity, not only
		// while counting.
		timer.schedule(timerTask, 500 ,1000);
		initViews();
	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}

}

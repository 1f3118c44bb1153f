/*
 * Runs push-to-talk speech recognition through the Baidu recognition service behind Android's
 * SpeechRecognizer API, and returns the recognized text to the caller. onCreate wires the
 * recognizer to this activity as listener and gives the start button a touch listener. It also
 * lays a full-screen popup containing a wave view over the page, starting out hidden. While speech
 * is heard, onRmsChanged scales the wave's height. onResults takes the first recognized item,
 * returns it under result code 10 with the extra "text", and finishes.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.speech.VoiceRecognitionService;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceTextActivity extends Activity implements RecognitionListener,View.OnClickListener {

	SpeechRecognizer speechRecognizer;
	ImageView beginButton;
	TextView resultText;
	View popupView;
	View waveView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.voicesearch);
		resultText = (TextView) findViewById(R.id.rusulttxt);
		// Binds to the VoiceRecognitionService component explicitly instead of the system's
		// default recognizer.
		speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this, new ComponentName(this, VoiceRecognitionService.class));
		speechRecognizer.setRecognitionListener(this);
		beginButton = (ImageView) findViewById(R.id.beginbutton);
		beginButton.setOnTouchListener(new VoiceTouchListener(this));
		
		popupView = View.inflate(this, R.layout.bd_asr_popup_speech, null);
		waveView = popupView.findViewById(R.id.wave);
		popupView.setVisibility(View.GONE);
		// Added on top of the main layout, so when visible it covers the whole screen.
		addContentView(popupView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT));
	}

	@Override
	protected void onDestroy() {
		// Releases the recognizer's connection to the service before the activity is torn down.
		speechRecognizer.destroy();
		super.onDestroy();
	}

	@Override
	public void onBeginningOfSpeech() {
		Log.i("-=-==---=-=-=-=","onBeginningOfSpeech"); 
	}

	@Override
	public void onBufferReceived(byte[] buffer) {
	}

	@Override
	public void onEndOfSpeech() {
	}

	@Override
	public void onError(int error) {
		Log.i("-=-==---=-=-=-=","onError");
	}

	@Override
	public void onEvent(int eventType, Bundle params) {
	}

	@Override
	public void onPartialResults(Bundle partialResults) {
	}

	@Override
	public void onReadyForSpeech(Bundle params) {
		Log.i("-=-==---=-=-=-=","onReadyForSpeech"); 
	}

	@Override
	public void onResults(Bundle results) {
		// 最终识别结果
		Log.i("-=-==---=-=-=-=","onResults");
		String json_res = results.getString("origin_result");
		try {
			JSONObject json = new JSONObject(json_res);
			// Reads the first element of content.item in the raw "origin_result" JSON; optString
			// gives "" if that array is empty.
			String temp = json.optJSONObject("content").optJSONArray("item").optString(0);
			resultText.setText(temp);
			Intent intent = new Intent();
	    	intent.putExtra("text", temp);
	    	VoiceTextActivity.this.setResult(10, intent);
	    	VoiceTextActivity.this.finish();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRmsChanged(float rmsdB) {
		Log.i("-=-==---=-=-=-=","onRmsChanged"); 
		// The wave's original layout height is cached as a tag on first call, so each resize
		// scales from that base instead of compounding on the last size.
		Integer tag = (Integer) waveView.getTag(0xff00aa01);
		if (tag == null) {
			tag = waveView.getLayoutParams().height;
			waveView.setTag(0xff00aa01, tag);
		}
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) waveView.getLayoutParams();
		// Height is base × rmsdB / 100: base 200 at rmsdB 30 gives 60. The next line raises it to
		// at least the view's measured width.
		layoutParams.height = (int) (tag * rmsdB * 0.01);
		layoutParams.height = Math.max(layoutParams.height, waveView.getMeasuredWidth());
		waveView.setLayoutParams(layoutParams);
	}

	@Override
	public void onClick(View v) {
	}
}

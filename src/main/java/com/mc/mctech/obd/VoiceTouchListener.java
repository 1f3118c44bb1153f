/*
 * Press-to-talk touch handler: pressing shows the popup and starts speech recognition, and
 * releasing stops listening and hides the popup.
 */
package com.mc.mctech.obd;

import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class VoiceTouchListener implements View.OnTouchListener {
	final VoiceTextActivity activity;

	VoiceTouchListener(VoiceTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			Log.i("-=-==---=-=-=-=", "ACTION_DOWN");

			this.activity.popupView.setVisibility(View.VISIBLE);

			// Any recognition still running is cancelled first, so each press starts a fresh
			// listening session.
			this.activity.speechRecognizer.cancel();
			Intent intent = new Intent();
			intent.putExtra("vad", "touch");
			activity.speechRecognizer.startListening(intent);
			// Returning true on ACTION_DOWN claims the gesture, so this view goes on to receive
			// the later ACTION_UP, while ACTION_UP and all other actions return false.
			return true;

		case MotionEvent.ACTION_UP:// 松开事件发生后执行代码的区域
			Log.i("-=-==---=-=-=-=", "ACTION_UP");

			this.activity.speechRecognizer.stopListening();
			this.activity.popupView.setVisibility(View.GONE);
			break;
		}
		return false;
	}
}

/*
 * Handler bound to a PlayVoiceService: for message 1 it speaks the message's string via
 * XFSpeechTool, passing the service as context; every other code, such as 2, is ignored.
 */
package com.mc.mctech.obd.service;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.mc.mctech.obd.util.XFSpeechTool;

// handler接收相应的消息
class VoiceHandler extends Handler {

	final PlayVoiceService service;
	
	VoiceHandler(PlayVoiceService _service) {
		super();
		service = _service;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			Log.i("TAG-=-=-=-=-=", "进入  mHandler");
			XFSpeechTool.speak(service, (String) msg.obj);
			break;
		default:
			break;
		}
	}

}

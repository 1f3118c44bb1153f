/*
 * Handler for the recording service that stops the shared AudioRecorder on message code 200 and
 * ignores every other code.
 */
package com.mc.mctech.obd.service;

import android.os.Handler;
import android.os.Message;

import com.mc.mctech.obd.util.AudioRecorder;

class RecordHandler extends Handler {
	final RecordService service;
	
	RecordHandler(RecordService rs) {
		// The no-argument Handler constructor binds to the looper of the thread that creates it.
		super();
		service = rs;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 200:
			AudioRecorder.getInstance().stopRecording();
			break;
		default:
			break;
		}
	}

}

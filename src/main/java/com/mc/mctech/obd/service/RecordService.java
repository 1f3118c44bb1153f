package com.mc.mctech.obd.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.mc.mctech.obd.util.AudioRecorder;

public class RecordService extends Service {

	// handler接收停止录音的消息
	public Handler handler = new RecordHandler(this);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		AudioRecorder.getInstance().startRecording();
		return super.onStartCommand(intent, flags, startId);
	}

}

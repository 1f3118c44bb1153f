// 替身: 百度语音识别服务 VoiceRecognitionService (识别文字取系统属性 baidu.speech.text)
package com.baidu.speech;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;

import org.json.JSONObject;

import java.util.ArrayList;

public class VoiceRecognitionService extends RecognitionService {

	@Override
	protected void onStartListening(Intent recognizerIntent, Callback listener) {
		String text = System.getProperty("baidu.speech.text", "天安门");
		ArrayList<String> list = new ArrayList<>();
		list.add(text);
		Bundle results = new Bundle();
		results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, list);
		results.putString("origin_result", "{\"content\":{\"item\":[" + JSONObject.quote(text) + "]}}");
		try {
			listener.results(results);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCancel(Callback listener) {
	}

	@Override
	protected void onStopListening(Callback listener) {
	}
}

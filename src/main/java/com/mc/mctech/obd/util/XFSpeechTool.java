/*
 * Speaks a text string through the iFlytek SpeechSynthesizer. speak creates a synthesizer whose
 * init listener holds the text. Once the engine reports success, the listener sets the voice
 * parameters and starts speaking. All calls share one static synthesizer field and one static
 * callback listener.
 */
package com.mc.mctech.obd.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

/**
 * 语音 的工具类
 *
 */
public class XFSpeechTool {

	
	/**
	 * Each speak call overwrites this field, and onInit reads it when the callback fires, so the
	 * listener works on the most recently created synthesizer.
	 */
	private static SpeechSynthesizer mTts;
	/**
	 * Returns at once and speaks later, only after initialization succeeds.
	 */
	public static void speak(Context context,String text){
		// 初始化合成对象
		mTts = SpeechSynthesizer.createSynthesizer(context, new SpeakOnInitListener(text));
	}
	
	static  private class SpeakOnInitListener implements InitListener{
		
		String text;
		public SpeakOnInitListener(String text) {
			super();
			this.text = text;
		}

		@Override
		public void onInit(int code) {
			// A nonzero init code is only logged, and the text is dropped without being spoken.
			if (code != 0) {
				Log.i("-=-=-=","SpeechSynthesizer  初始化 失败" + code);
			}else {
				Log.i("-=-=-=-=SpeechSynthesizer","初始化成功");
				// 根据合成引擎设置相应参数
		         mTts.setParameter("voice_name", "xiaoyan");
		         mTts.setParameter("speed", "50");
		         mTts.setParameter("volume", "80");
		         mTts.setParameter("engine_type", "cloud");
		         int re = mTts.startSpeaking(text, mTtsListener);
		         switch (re) {
		         case 0:
		        	 Log.i("-=-=-=-=SpeechSynthesizer","语音合成成功");
					break;
		         // 此错误码不记录日志
		         case 21001:
					break;

				default:
					Log.i("-=-=-=-=SpeechSynthesizer","语音合成失败,错误码: " + re);
					break;
				}
			}
		}
		
	}
	
	 /**
     * 合成回调监听。
     */
	private static    SynthesizerListener mTtsListener = new SynthesizerListener() {
		@Override
		public void onSpeakBegin() {
			Log.i("-=-=-=-=SpeechSynthesizer","onSpeakBegin");
		}

		@Override
		public void onSpeakPaused() {
			Log.i("-=-=-=-=SpeechSynthesizer","onSpeakPaused");
		}

		@Override
		public void onSpeakResumed() {
			Log.i("-=-=-=-=SpeechSynthesizer","onSpeakResumed");
		}

		// Progress, completion (including any SpeechError) and event callbacks are empty, so
		// errors raised after speaking starts go unlogged.
		@Override
		public void onBufferProgress(int percent, int beginPos, int endPos,
				String info) {
		}

		@Override
		public void onSpeakProgress(int percent, int beginPos, int endPos) {
		}

		@Override
		public void onCompleted(SpeechError error) {
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
		}


	};

}

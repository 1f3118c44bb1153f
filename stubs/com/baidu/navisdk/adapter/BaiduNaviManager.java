// 替身: 百度导航 SDK 的 BaiduNaviManager (引擎初始化与算路)
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class BaiduNaviManager {
	private static BaiduNaviManager instance;
	private String libraryPath;

	public interface NaviInitListener {
		void onAuthResult(int status, String msg);
		void initStart();
		void initSuccess();
		void initFailed();
	}

	public interface RoutePlanListener {
		void onJumpToNavigator();
		void onRoutePlanFailed();
	}

	public static BaiduNaviManager getInstance() {
		if (instance == null)
			instance = new BaiduNaviManager();
		return instance;
	}

	public void setNativeLibraryPath(String path) {
		libraryPath = path;
	}

	// 初始化总是成功: 校验通过, 再报告初始化完成
	public void init(Activity activity, String sdcardRoot, String appFolderName, final NaviInitListener listener, BNOuterTTSPlayerCallback ttsCallback) {
		listener.initStart();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onAuthResult(0, "");
				listener.initSuccess();
			}
		});
	}

	// 算路总是成功, 在主线程跳到诱导页
	public void launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference, boolean isGPSNav, final RoutePlanListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onJumpToNavigator();
			}
		});
	}
}

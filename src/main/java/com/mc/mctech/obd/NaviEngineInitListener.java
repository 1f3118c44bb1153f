package com.mc.mctech.obd;

import android.widget.Toast;

/**
 * Baidu navigation engine callback that records the key-check outcome in
 * InteligWalking.authMessage. On failure it shows that message on the UI thread through
 * ShowNaviAuthToastTask; an init failure shows a short toast.
 */
class NaviEngineInitListener implements com.baidu.navisdk.adapter.BaiduNaviManager.NaviInitListener {
	final InteligWalking walking;

	NaviEngineInitListener(InteligWalking walking) {
		this.walking = walking;
	}

	public void onAuthResult(int status, String msg) {
		if (0 == status) {
			this.walking.authMessage = "key校验成功!";
		} else {
			this.walking.authMessage = ("key校验失败, " + msg);
			this.walking.runOnUiThread(new ShowNaviAuthToastTask(this));
		}
	}

	public void initSuccess() {
	}

	public void initStart() {
	}

	public void initFailed() {
		Toast.makeText(this.walking.appContext, "百度导航引擎初始化失败", Toast.LENGTH_SHORT)
				.show();
	}
}

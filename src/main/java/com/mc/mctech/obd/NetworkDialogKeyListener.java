package com.mc.mctech.obd;

import android.content.DialogInterface;
import android.view.KeyEvent;

class NetworkDialogKeyListener implements DialogInterface.OnKeyListener {
	final WelcomeActivity activity;

	NetworkDialogKeyListener(WelcomeActivity welcomeactivity) {
		activity = welcomeactivity;
	}

	// 没有网络时按返回键退出
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog.dismiss();
			activity.finish();
			return true;
		}
		return false;
	}
}

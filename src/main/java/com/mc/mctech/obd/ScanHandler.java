package com.mc.mctech.obd;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ScanHandler extends Handler {
	final ScanCarActivity activity;

	ScanHandler(ScanCarActivity scanCarActivity) {
		this.activity = scanCarActivity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// 扫描进度
			activity.progressView.setText("正在扫描 " + activity.scanStep + "%");
			break;
		case 1:
			// 扫描完成，显示结果列表
			activity.scanAnimView.clearAnimation();
			activity.scanAnimView.setVisibility(View.GONE);
			activity.progressView.setVisibility(View.GONE);
			activity.findViewById(R.id.elv_data).setVisibility(View.VISIBLE);
			break;
		}
	}
}

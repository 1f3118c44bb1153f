package com.mc.mctech.obd;

class ScanRunnable implements Runnable {
	final ScanCarActivity activity;

	ScanRunnable(ScanCarActivity scanCarActivity) {
		this.activity = scanCarActivity;
	}

	public void run() {
		try {
			// 刷新扫描进度
			while (activity.scanStep < 100) {
				activity.handler.sendEmptyMessage(0);
				Thread.sleep(100);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}

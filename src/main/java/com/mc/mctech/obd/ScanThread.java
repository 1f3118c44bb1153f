package com.mc.mctech.obd;

class ScanThread extends Thread {
	final ScanCarActivity activity;

	ScanThread(ScanCarActivity scanCarActivity) {
		this.activity = scanCarActivity;
	}

	public void run() {
		try {
			// 模拟扫描，每步30毫秒
			while (activity.scanStep < 100) {
				Thread.sleep(30);
				activity.scanStep++;
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		activity.handler.sendEmptyMessage(1);
	}
}

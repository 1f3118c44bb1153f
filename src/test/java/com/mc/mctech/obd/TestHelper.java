package com.mc.mctech.obd;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import info.tracker.example.Backend;

import java.util.function.BooleanSupplier;

/** 测试公用：后台替身与主线程等待 */
public final class TestHelper {

	public static final String IMEI = "860000000000001";

	/** 启动后台替身，清空它的数据，并保存本机的 imei（如同应用启动前已保存） */
	public static void setUp() {
		Backend.start();
		Backend.reset();
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("vehicle_deviceimei", IMEI).commit();
		ScanApp.deviceId = IMEI;
		((ScanApp) RuntimeEnvironment.getApplication()).userId = IMEI;
	}

	/** 运行主线程的消息，直到条件成立（最多 10 秒） */
	public static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}
}

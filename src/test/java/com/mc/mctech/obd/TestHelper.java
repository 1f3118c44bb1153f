package com.mc.mctech.obd;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import info.tracker.example.Backend;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** 测试公用：后台替身与主线程等待 */
public final class TestHelper {

	public static final String IMEI = "860000000000001";

	private static final List<ActivityController<?>> activities = new ArrayList<>();
	private static final List<ServiceController<?>> services = new ArrayList<>();
	private static Set<Thread> threadsBefore = new HashSet<>();

	/** 启动后台替身，清空它的数据，并保存本机的 imei（如同应用启动前已保存） */
	public static void setUp() {
		Backend.start();
		Backend.reset();
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("vehicle_deviceimei", IMEI).commit();
		ScanApp.deviceId = IMEI;
		((ScanApp) RuntimeEnvironment.getApplication()).userId = IMEI;
		threadsBefore = new HashSet<>(Thread.getAllStackTraces().keySet());
		activities.clear();
		services.clear();
	}

	/** 同 Robolectric.buildActivity，界面在 tearDown 时销毁 */
	public static <T extends Activity> ActivityController<T> buildActivity(Class<T> type) {
		return buildActivity(type, null);
	}

	public static <T extends Activity> ActivityController<T> buildActivity(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent);
		activities.add(controller);
		return controller;
	}

	/** 同 Robolectric.buildService，服务在 tearDown 时销毁 */
	public static <T extends Service> ServiceController<T> buildService(Class<T> type) {
		return buildService(type, null);
	}

	public static <T extends Service> ServiceController<T> buildService(Class<T> type, Intent intent) {
		ServiceController<T> controller = Robolectric.buildService(type, intent);
		services.add(controller);
		return controller;
	}

	/** 每个测试结束时调用：等它启动的线程做完手上的事，销毁它的界面和服务，再等一次，不留消息给下一个测试 */
	public static void tearDown() {
		waitForThreads();
		for (int i = activities.size() - 1; i >= 0; i--) {
			activities.get(i).close();
		}
		for (ServiceController<?> service : services) {
			service.destroy();
		}
		waitForThreads();
	}

	// 测试启动的线程都已结束或在等待（定时器、线程池、sleep），主线程没有待办的消息
	private static void waitForThreads() {
		waitFor(() -> {
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				Thread.State state = thread.getState();
				if (!thread.isDaemon() && !threadsBefore.contains(thread)
						&& (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)) {
					return false;
				}
			}
			return shadowOf(Looper.getMainLooper()).isIdle();
		});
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

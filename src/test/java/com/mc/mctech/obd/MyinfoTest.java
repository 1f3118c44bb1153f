package com.mc.mctech.obd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.mc.mctech.obd.util.NewTaskRunnable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import info.tracker.example.Backend;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class MyinfoTest {

	@Before
	public void setUp() {
		TestHelper.setUp();
	}

	private void saveCar() {
		RuntimeEnvironment.getApplication().getSharedPreferences("carinfo", 0).edit().putString("drivername", "张三")
				.putString("prefix", "浙").putString("carno", "A12345").putString("engineno", "E0987").commit();
	}

	/** 打开未完成任务列表中的一项 */
	private TaskDetailActivity openTask(int position) {
		UnCompletedTask list = TestHelper.buildActivity(UnCompletedTask.class).setup().get();
		TestHelper.waitFor(() -> list.listView.getAdapter() != null);
		assertEquals(2, list.listView.getAdapter().getCount());
		list.listView.performItemClick(null, position, 0);
		Intent intent = shadowOf(list).getNextStartedActivity();
		return TestHelper.buildActivity(TaskDetailActivity.class, intent).setup().get();
	}

	private String text(android.app.Activity activity, int id) {
		return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
	}

	// 本进程里连到任务套接字 (8006) 还没关的连接数
	private static int xmlConnections() throws Exception {
		Set<String> sockets = new HashSet<>();
		for (String table : new String[] { "/proc/net/tcp", "/proc/net/tcp6" }) {
			for (String line : Files.readAllLines(Paths.get(table))) {
				String[] f = line.trim().split("\\s+");
				if (f[2].endsWith(":1F46")) {
					sockets.add("socket:[" + f[9] + "]");
				}
			}
		}
		int n = 0;
		for (File fd : new File("/proc/self/fd").listFiles()) {
			try {
				n += sockets.contains(Files.readSymbolicLink(fd.toPath()).toString()) ? 1 : 0;
			} catch (IOException e) {
				// 读的时候已关了
			}
		}
		return n;
	}

	@After
	public void tearDown() {
		TestHelper.tearDown();
	}

	@Test
	public void profileShowsTheCarAndItsCertification() {
		MyinfoActivity empty = TestHelper.buildActivity(MyinfoActivity.class).setup().get();
		assertEquals("当前暂无车辆", text(empty, R.id.tv_carno));
		empty.findViewById(R.id.car_renzs).performClick();
		assertEquals(AddCarinfoActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
		saveCar();
		MyinfoActivity activity = TestHelper.buildActivity(MyinfoActivity.class).setup().get();
		assertEquals("浙A 12345", text(activity, R.id.tv_carno));
		assertEquals("张三", text(activity, R.id.tv_carNames));
		TestHelper.waitFor(() -> text(activity, R.id.tv_check).equals("车辆认证"));
		assertTrue(activity.authLayout.isClickable());
		int[] links = { R.id.car_renzs, R.id.my_car, R.id.mycoin, R.id.myorder };
		Class<?>[] screens = { CarAuthentecActivity.class, MyCarInfoActivity.class, MoneyTaskActivity.class, MyInfoandTask.class };
		for (int i = 0; i < links.length; i++) {
			activity.findViewById(links[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void certifyingTheCarChecksNameAndCode() throws Exception {
		saveCar();
		CarAuthentecActivity auth = TestHelper.buildActivity(CarAuthentecActivity.class).setup().get();
		auth.nextButton.performClick();
		assertEquals("请输入您的昵称", ShadowToast.getTextOfLatestToast());
		auth.nameInput.setText("张三");
		auth.nextButton.performClick();
		assertEquals("验证码还没获取到", ShadowToast.getTextOfLatestToast());
		auth.phoneInput.setText("13800138000");
		auth.sendCodeButton.performClick();
		assertFalse(auth.sendCodeButton.isEnabled());
		TestHelper.waitFor(() -> auth.verificationCode != null);
		auth.codeInput.setText("x");
		auth.nextButton.performClick();
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		auth.codeInput.setText(auth.verificationCode);
		auth.nextButton.performClick();
		TestHelper.waitFor(() -> "验证成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(MyinfoActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
		MyinfoActivity activity = TestHelper.buildActivity(MyinfoActivity.class).setup().get();
		TestHelper.waitFor(() -> text(activity, R.id.tv_check).equals("已认证"));
		assertFalse(activity.authLayout.isClickable());
		auth.phoneInput.setText("13900139000");
		auth.nextButton.performClick();
		TestHelper.waitFor(() -> "验证失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void closedCertifyScreenStopsItsTimer() {
		CarAuthentecActivity auth = TestHelper.buildActivity(CarAuthentecActivity.class).setup().pause().stop().destroy().get();
		// 定时器已取消，不能再排任务
		assertThrows(IllegalStateException.class, () -> auth.timer.schedule(new TimerTask() {
			public void run() {
			}
		}, 0));
	}

	@Test
	public void myCarShowsTheSavedCar() {
		saveCar();
		MyCarInfoActivity activity = TestHelper.buildActivity(MyCarInfoActivity.class).setup().get();
		assertEquals("张三", activity.nameView.getText().toString());
		assertEquals("浙 A12345", activity.carNoView.getText().toString());
		assertEquals("E0987", activity.engineNoView.getText().toString());
		activity.findViewById(R.id.leftslide2).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void openTaskIsSavedAsDone() throws Exception {
		MyInfoandTask menu = TestHelper.buildActivity(MyInfoandTask.class).setup().get();
		SharedPreferences types = menu.getSharedPreferences("taskitem", 0);
		TestHelper.waitFor(() -> types.contains("name"));
		menu.findViewById(R.id.uncomplete).performClick();
		assertEquals(UnCompletedTask.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

		TaskDetailActivity detail = openTask(0);
		assertEquals("车辆检查,保养提醒", detail.visitCodeView.getText().toString());
		assertEquals("2024-05-20 11:30:00", text(detail, R.id.taskendtime));
		assertEquals("张伟", text(detail, R.id.taskagender));
		detail.statusSpinner.setSelection(2);
		detail.summaryEdit.setText("刹车片已更换");
		detail.submitButton.performClick();
		TestHelper.waitFor(detail::isFinishing);
		assertEquals("保存任务成功", ShadowToast.getTextOfLatestToast());

		menu.findViewById(R.id.completed).performClick();
		assertEquals(CompletedTask.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		CompletedTask done = TestHelper.buildActivity(CompletedTask.class).setup().get();
		TestHelper.waitFor(() -> done.listView.getAdapter() != null);
		assertEquals(2, done.listView.getAdapter().getCount());
		done.listView.performItemClick(null, 0, 0);
		detail = TestHelper.buildActivity(TaskDetailActivity.class, shadowOf(done).getNextStartedActivity()).setup().get();
		assertEquals("刹车片已更换", detail.summaryEdit.getText().toString());
		assertEquals(View.GONE, detail.submitButton.getVisibility());
		assertEquals("2024-05-20 11:30:00", text(detail, R.id.taskendtime));
		JSONObject saved = Backend.table("tasks").getJSONObject(0);
		assertEquals("李明 c2001 张伟", saved.get("taskOwner") + " " + saved.get("linkmanId") + " " + saved.get("cusName"));
	}

	@Test
	public void noTaskTypesAreSavedEmpty() {
		while (Backend.table("tasktypes").remove(0) != null) {
			// 服务器上没有任务类型
		}
		SharedPreferences types = TestHelper.buildActivity(MyInfoandTask.class).setup().get().getSharedPreferences("taskitem", 0);
		TestHelper.waitFor(() -> types.contains("name"));
		assertEquals("", types.getString("id", null));
	}

	@Test
	public void newTaskRequestClosesItsSocket() throws Exception {
		int open = xmlConnections();
		Handler handler = new Handler(Looper.getMainLooper());
		new NewTaskRunnable("<taskRequest><taskList><taskId>0</taskId></taskList></taskRequest>", handler).run();
		assertTrue(handler.hasMessages(200));
		assertEquals(open, xmlConnections());
	}

	@Test
	public void refusedSaveShowsTheServerError() throws Exception {
		TaskDetailActivity detail = openTask(1);
		Backend.table("tasks").remove(1); // 任务已在服务器上删除
		detail.submitButton.performClick();
		TestHelper.waitFor(() -> "任务不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(detail.isFinishing());
	}
}

package com.mc.mctech.obd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import com.mc.mctech.obd.service.GetAlarmInfoService;

import info.tracker.example.Backend;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {

	private Context context;
	private SharedPreferences warn;

	@Before
	public void setUp() {
		TestHelper.setUp();
		context = RuntimeEnvironment.getApplication();
		warn = context.getSharedPreferences("warn", Context.MODE_PRIVATE);
	}

	private List<Notification> poll() {
		TestHelper.buildService(GetAlarmInfoService.class, new Intent().putExtra("imei", TestHelper.IMEI)).create().startCommand(0, 1);
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		TestHelper.waitFor(() -> shadowOf(nm).size() > 0);
		return shadowOf(nm).getAllNotifications();
	}

	@After
	public void tearDown() {
		TestHelper.tearDown();
	}

	@Test
	public void pollNotifiesTheLatestHoursFirstAlarm() {
		warn.edit().putBoolean("voice", false).commit();
		Notification n = poll().get(0);
		assertEquals("您有超速报警", n.tickerText);
		assertEquals(Notification.DEFAULT_VIBRATE, n.defaults);
		assertEquals(ReportInfoActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void pollIsSilentOutsideTheTimeWindow() {
		SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
		warn.edit().putBoolean("wholeday", false).putString("begintime", hm.format(new Date(System.currentTimeMillis() + 3600000)))
				.putString("endtime", hm.format(new Date(System.currentTimeMillis() + 7200000))).commit();
		assertEquals(0, poll().get(0).defaults);
	}

	@Test
	public void pollStopsWhenAlarmsAreRefusedInSettings() throws Exception {
		WarnningMsgSetting setting = TestHelper.buildActivity(WarnningMsgSetting.class).setup().get();
		setting.acceptMsgBox.performClick();
		TestHelper.buildService(GetAlarmInfoService.class).create();
		Thread.sleep(1500);
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(0, shadowOf(nm).size());
	}

	@Test
	public void aFailedPollWaitsForTheNextOne() throws Exception {
		Backend.table("alarms").put(new JSONObject().put("imei", TestHelper.IMEI).put("alarmDateTime", "坏数据"));
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		TestHelper.buildService(GetAlarmInfoService.class).create();
		// 服务器出错后，轮询线程仍在等下一次轮询
		TestHelper.waitFor(() -> Thread.getAllStackTraces().entrySet().stream().anyMatch(t -> !before.contains(t.getKey())
				&& t.getValue().length > 0 && t.getValue()[0].getMethodName().startsWith("sleep")
				&& Arrays.stream(t.getValue()).anyMatch(f -> f.getClassName().endsWith(".AlarmPollTask"))));
	}

	@Test
	public void warningSettingsKeepTheirChoices() {
		WarnningMsgSetting setting = TestHelper.buildActivity(WarnningMsgSetting.class).setup().get();
		setting.vibrateBox.performClick();
		assertFalse(warn.getBoolean("vibrate", true));
		setting.toTimePeriod.performClick();
		Intent next = shadowOf(setting).getNextStartedActivity();
		WarnningTimeSetting time = TestHelper.buildActivity(WarnningTimeSetting.class, next).setup().get();
		time.wholeDayBox.performClick();
		assertEquals(View.VISIBLE, time.bottomLayout.getVisibility());
		time.beginTimeView.performClick();
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(7, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("07:05", warn.getString("begintime", null));
		assertFalse(warn.getBoolean("wholeday", true));
	}

	private String row(ReportInfoActivity activity, int i) {
		return (String) activity.listView.getAdapter().getItem(i);
	}

	@Test
	public void alarmListShowsRangeAndFilter() {
		ReportInfoActivity activity = TestHelper.buildActivity(ReportInfoActivity.class).setup().get();
		TestHelper.waitFor(() -> activity.listView.getAdapter() != null);
		assertEquals(4, activity.listView.getAdapter().getCount());
		assertTrue(row(activity, 0).startsWith("报警类型: 超速报警\n报警时间: "));
		assertTrue(row(activity, 0).endsWith("设备名称 京A12345\n地址: 北京市东城区东长安街\n"));

		activity.findViewById(R.id.report_menu).performClick();
		activity.popupWindow.getContentView().findViewById(R.id.popup_filter).performClick();
		activity.listView.setAdapter(null);
		shadowOf((AlertDialog) activity.filterDialog).clickOnItem(3);
		TestHelper.waitFor(() -> activity.listView.getAdapter() != null);
		assertEquals(1, activity.listView.getAdapter().getCount());
		assertTrue(row(activity, 0).startsWith("报警类型: 断电报警"));

		activity.findViewById(R.id.report_date).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(2020, 0, 1);
		activity.listView.setAdapter(null);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestHelper.waitFor(() -> activity.listView.getAdapter() != null);
		assertEquals("没有报警信息", row(activity, 0));
	}

	@Test
	public void alarmListMenuOpensSettingsAndBackCloses() {
		ReportInfoActivity activity = TestHelper.buildActivity(ReportInfoActivity.class).setup().get();
		activity.findViewById(R.id.report_menu).performClick();
		activity.popupWindow.getContentView().findViewById(R.id.popup_setting).performClick();
		assertEquals(WarnningMsgSetting.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertFalse(activity.popupWindow.isShowing());
		activity.findViewById(R.id.header_btn_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void foundReportsAreGroupedByTypeInTimeOrder() {
		FoundReportingActivity activity = TestHelper.buildActivity(FoundReportingActivity.class).setup().get();
		TestHelper.waitFor(() -> activity.items.size() > 0);
		assertEquals(View.GONE, activity.statusView.getVisibility());
		assertEquals(5, ((ListView) activity.findViewById(R.id.found_list)).getAdapter().getCount());
		assertEquals("超速报警", activity.items.get(0));
		assertTrue(activity.items.get(1).endsWith("西长安街"));
		assertTrue(activity.items.get(2).endsWith("东长安街"));
		assertEquals("震动报警", activity.items.get(3));
	}

	@Test
	public void foundReportsSayWhenThereAreNone() {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("vehicle_deviceimei", "860000000000009").commit();
		FoundReportingActivity activity = TestHelper.buildActivity(FoundReportingActivity.class).setup().get();
		TestHelper.waitFor(() -> activity.statusView.getText().equals("当前暂无报警信息"));
	}

	@Test
	public void serverErrorsShowFailure() throws Exception {
		Backend.table("alarms").put(new JSONObject().put("imei", TestHelper.IMEI).put("alarmDateTime", "坏数据"));
		FoundReportingActivity found = TestHelper.buildActivity(FoundReportingActivity.class).setup().get();
		TestHelper.waitFor(() -> found.statusView.getText().equals("获取失败"));
		ReportInfoActivity list = TestHelper.buildActivity(ReportInfoActivity.class).setup().get();
		TestHelper.waitFor(() -> list.listView.getAdapter() != null);
		assertEquals("网络连接失败", row(list, 0));
	}
}

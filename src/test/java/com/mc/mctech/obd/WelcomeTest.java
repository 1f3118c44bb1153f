package com.mc.mctech.obd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.GridView;
import android.widget.TextView;

import com.mc.mctech.obd.service.GetAlarmInfoService;
import com.mc.mctech.obd.service.SendLocationService;

import info.tracker.example.Backend;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

	private Context context;

	@Before
	public void setUp() {
		TestHelper.setUp();
		context = RuntimeEnvironment.getApplication();
		ScanApp.itemList = null;
	}

	private void saveCar(String cities) {
		context.getSharedPreferences("carinfo", 0).edit().putString("carno", "A12345").putString("prefix", "京")
				.putString("engineno", "E071356").putString("frameno", "LFV2A21K8E3012345").putString("citycode", cities)
				.putString("drivername", "张三").commit();
	}

	private WelcomeActivity open() {
		return TestHelper.buildActivity(WelcomeActivity.class).setup().get();
	}

	private String text(WelcomeActivity home, int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	@After
	public void tearDown() {
		TestHelper.tearDown();
	}

	@Test
	public void startShowsCarCoinsMenuAndStartsServices() {
		saveCar("beijing");
		context.getSharedPreferences("coin", 0).edit().putInt("num", 120).commit();
		WelcomeActivity home = open();
		assertEquals("京A12345", text(home, R.id.carnum));
		assertEquals("可用积分120", text(home, R.id.coins_count));
		assertNotNull(home.findViewById(R.id.menu_frame));
		home.findViewById(R.id.leftslide).performClick();
		assertTrue(home.getSlidingMenu().isMenuShowing());
		home.onBackPressed();
		assertFalse(home.getSlidingMenu().isMenuShowing());
		assertEquals(GetAlarmInfoService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
		assertEquals(SendLocationService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
		assertFalse(networkDialogShown());
	}

	private boolean networkDialogShown() {
		for (android.app.Dialog dialog : ShadowAlertDialog.getShownDialogs()) {
			if ("网络错误".equals(shadowOf((AlertDialog) dialog).getTitle().toString())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void noNetworkShowsTheErrorDialog() {
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		open();
		assertTrue(networkDialogShown());
	}

	@Test
	public void dailyLoginIsRecorded() {
		open();
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		TestHelper.waitFor(() -> Backend.table("paylogs").toString().contains("\"detailCode\":\"login\",\"reward\":\"N\",\"date\":\"" + today));
	}

	@Test
	public void scoreComesFromTodaysDriving() throws Exception {
		Backend.table("positions").put(new JSONObject().put("imei", TestHelper.IMEI).put("lat", 39.9).put("lng", 116.4)
				.put("speed", 90).put("course", 0).put("time", "12:00:00"));
		WelcomeActivity home = open();
		TestHelper.waitFor(() -> text(home, R.id.scoretv).equals("95"));
	}

	@Test
	public void mileageCityAndWeatherFollowTheLocation() {
		WelcomeActivity home = open();
		TestHelper.waitFor(() -> text(home, R.id.tqtext).length() > 0);
		assertEquals("北京市", text(home, R.id.curcity));
		assertEquals("12℃", text(home, R.id.wdtext));
		assertEquals("晴", text(home, R.id.tqtext));
		assertEquals("适宜洗车", text(home, R.id.xctext));
		assertEquals(10.831f, ScanApp.todayMileage, 0.001f);
		shadowOf(home.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
		assertEquals("今日里程10.83km", text(home, R.id.milenums));
	}

	@Test
	public void violationCountCoversEveryCity() {
		saveCar("beijing,tianjin");
		WelcomeActivity home = open();
		TestHelper.waitFor(() -> text(home, R.id.breakrules_count).equals("未处理:3条"));
		assertEquals(3, ScanApp.itemList.size());
		saveCar("拉萨");
		WelcomeActivity other = open();
		TestHelper.waitFor(() -> text(other, R.id.breakrules_count).equals("暂未获得"));
	}

	@Test
	public void newVersionOffersTheDownload() {
		WelcomeActivity home = open();
		TestHelper.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您有新的版本需要更新,版本号为1.1", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
		TestHelper.waitFor(() -> shadowOf(downloads).getRequestCount() == 1);
		assertEquals("http://update.example/gps/chelianwuxian.apk", shadowOf(shadowOf(downloads).getRequest(home.downloadId)).getUri().toString());
	}

	@Test
	public void panelsOpenTheirScreens() {
		WelcomeActivity home = open();
		int[] ids = { R.id.addcar, R.id.righticon, R.id.mileslayout, R.id.brokerulelayout, R.id.coinslayout,
				R.id.baoyanglayout, R.id.btn_navigate, R.id.btn_report, R.id.btn_fence, R.id.btn_myinfo };
		Class<?>[] screens = { AddCarinfoActivity.class, AllComponentGrid.class, HistoryActivity.class,
				AddCarinfoActivity.class, MoneyTaskActivity.class, BaoyangActivity.class, InteligWalking.class,
				CameraReportActivity.class, OneClickFenceActivity.class, MyinfoActivity.class };
		for (int i = 0; i < ids.length; i++) {
			home.findViewById(ids[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
		saveCar("beijing");
		ActivityController<WelcomeActivity> controller = TestHelper.buildActivity(WelcomeActivity.class).setup();
		controller.get().findViewById(R.id.brokerulelayout).performClick();
		assertEquals(BrokeRuleListActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void gridOpensSixScreensAndBackCloses() {
		AllComponentGrid grid = TestHelper.buildActivity(AllComponentGrid.class).setup().get();
		GridView gridView = (GridView) grid.findViewById(R.id.gridview);
		Class<?>[] screens = { MoneyTaskActivity.class, RoadSavingTwoActivity.class, MyinfoActivity.class,
				BrokeRuleListActivity.class, ExchangeGift.class, InsuranceActivity.class };
		for (int i = 0; i < screens.length; i++) {
			gridView.performItemClick(null, i, i);
			assertEquals(screens[i].getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
		}
		grid.findViewById(R.id.back).performClick();
		assertTrue(grid.isFinishing());
	}

	@Test
	public void locationServiceUploadsThePositionAndTodaysMileage() throws Exception {
		ScanApp.todayMileage = 0;
		WelcomeActivity home = open();
		TestHelper.waitFor(() -> ScanApp.todayMileage > 0);
		shadowOf(home.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
		assertEquals("今日里程10.83km", text(home, R.id.milenums));
		TestHelper.buildService(SendLocationService.class).create();
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		long end = System.currentTimeMillis() + 15000;
		while (!Backend.table("positions").toString().contains(today) && System.currentTimeMillis() < end) {
			TestHelper.waitFor(() -> true);
			Thread.sleep(200);
		}
		assertTrue(Backend.table("positions").toString().contains("\"time\":\"" + today));
		JSONObject upload = Backend.table("positions").getJSONObject(Backend.table("positions").length() - 1);
		assertEquals(10.83, upload.getDouble("mileage"), 1e-9);
	}
}

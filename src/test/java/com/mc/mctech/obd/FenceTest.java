package com.mc.mctech.obd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.mc.mctech.obd.view.TimeSetDialog;

import info.tracker.example.Backend;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FenceTest {

	private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

	@Before
	public void setUp() {
		TestHelper.setUp();
	}

	// 打开时设防两次（勾选开关会再次设防）：逐条处理消息，等围栏第二次载入完
	private OneClickFenceActivity openFence() throws InterruptedException {
		OneClickFenceActivity a = TestHelper.buildActivity(OneClickFenceActivity.class).setup().get();
		Set<Overlay> loads = new HashSet<Overlay>();
		for (long end = System.currentTimeMillis() + 10000; loads.size() < 3 && System.currentTimeMillis() < end;) {
			if (shadowOf(Looper.getMainLooper()).isIdle()) {
				Thread.sleep(20);
			}
			shadowOf(Looper.getMainLooper()).runOneTask();
			loads.add(a.overlay);
		}
		return a;
	}

	private JSONObject fence() throws Exception {
		return Backend.table("fences").getJSONObject(0);
	}

	private long corners(OneClickFenceActivity a) {
		return a.baiduMap.getOverlays().stream().filter(o -> o instanceof Marker && o != a.overlay).count();
	}

	@After
	public void tearDown() {
		TestHelper.tearDown();
	}

	@Test
	public void openingTrustsAndShowsTheFenceThenTheToggleCancels() throws Exception {
		OneClickFenceActivity a = openFence();
		assertTrue(a.saveFenceToggle.isChecked());
		assertEquals(View.VISIBLE, a.fenceEdit.getVisibility());
		assertEquals("1", fence().getString("trust"));
		LatLng middle = ((Marker) a.overlay).getPosition();
		assertEquals(39.9087, middle.latitude, 1e-9);
		assertEquals(116.3935, middle.longitude, 1e-9);
		assertEquals(4, corners(a));

		a.saveFenceToggle.performClick();
		TestHelper.waitFor(() -> "撤防成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("0", fence().getString("trust"));
		a.findViewById(R.id.inn_header_btn_back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void trustIsRefusedWithoutAFence() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("vehicle_deviceimei", "860000000000002").commit();
		OneClickFenceActivity a = TestHelper.buildActivity(OneClickFenceActivity.class).setup().get();
		TestHelper.waitFor(() -> "还没有设置围栏".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.saveFenceToggle.isChecked());
		assertEquals(View.GONE, a.fenceEdit.getVisibility());
	}

	@Test
	public void aFenceWithoutCornersOpensEmpty() throws Exception {
		fence().put("raillnglat", "");
		OneClickFenceActivity a = TestHelper.buildActivity(OneClickFenceActivity.class).setup().get();
		TestHelper.waitFor(() -> a.fenceEdit.getVisibility() == View.VISIBLE);
		assertEquals(0, corners(a));
	}

	@Test
	public void editorChangesCornersAndSavesThem() throws Exception {
		OneClickFenceActivity a = openFence();
		a.findViewById(R.id.btn_delete).performClick();
		assertEquals(0, corners(a));
		a.findViewById(R.id.btn_restore).performClick();
		a.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.9140, 116.3975)));
		a.findViewById(R.id.btn_add).performClick();
		a.findViewById(R.id.btn_add).performClick();
		a.findViewById(R.id.btn_undo).performClick();
		assertEquals(5, corners(a));
		a.findViewById(R.id.btn_save).performClick();
		TestHelper.waitFor(() -> "围栏已保存".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(fence().getString("raillnglat").endsWith("116.4015@39.9057,116.3975@39.914"));
	}

	@Test
	public void restoreWithoutAFenceLeavesNoCorners() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("vehicle_deviceimei", "860000000000002").commit();
		OneClickFenceActivity a = TestHelper.buildActivity(OneClickFenceActivity.class).setup().get();
		a.findViewById(R.id.btn_restore).performClick();
		assertEquals(0, corners(a));
	}

	private HistoryActivity openHistory(String day) {
		Intent i = new Intent().putExtra("imei", TestHelper.IMEI)
				.putExtra("begin_time", day + "%2000:00:00").putExtra("end_time", day + "%2023:59:59");
		return TestHelper.buildActivity(HistoryActivity.class, i).setup().get();
	}

	@Test
	public void historyPlaysTheDaysTrackAndShowsItsMileage() {
		HistoryActivity h = openHistory(today);
		TestHelper.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("总里程：10.83公里", shadowOf(dialog).getMessage().toString());
		assertEquals(14, h.count);
		assertEquals(13, h.progressBar.getProgress());
		assertEquals(39.9087, h.marker.getPosition().latitude, 1e-9);
		assertEquals(116.3975, h.marker.getPosition().longitude, 1e-9);
		assertEquals(today + " 18:15:00", h.timeView.getText().toString());
		assertEquals("10km/h", h.speedView.getText().toString());
	}

	@Test
	public void anEmptyTrackEndsAtOnce() {
		HistoryActivity h = openHistory("2001-01-01");
		TestHelper.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("总里程：0.00公里", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(h.marker);
	}

	@Test
	public void timeDialogOpensHistoryForTheChosenRange() {
		Activity a = TestHelper.buildActivity(Activity.class).setup().get();
		TimeSetDialog d = new TimeSetDialog(a, null);
		d.show();
		d.findViewById(R.id.edt_starttime).performClick();
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(8, 30);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		d.findViewById(R.id.btn_viewhistory).performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(HistoryActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(today + "%2008:30:00", i.getStringExtra("begin_time"));
		assertEquals(today + "%2023:59", i.getStringExtra("end_time"));

		TimeSetDialog d2 = new TimeSetDialog(a, null);
		d2.show();
		d2.findViewById(R.id.btn_cancle).performClick();
		assertFalse(d2.isShowing());
	}
}

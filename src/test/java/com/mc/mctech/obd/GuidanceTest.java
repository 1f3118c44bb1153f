package com.mc.mctech.obd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.mc.mctech.obd.fragment.ParkFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GuidanceTest {

	@Before
	public void setUp() {
		TestHelper.setUp();
		locateAt(39.9087, 116.3975);
	}

	@After
	public void tearDown() {
		TestHelper.tearDown();
		ScanApp.lastLocation = null;
	}

	private void locateAt(double lat, double lng) {
		ScanApp.lastLocation = new BDLocation();
		ScanApp.lastLocation.setLatitude(lat);
		ScanApp.lastLocation.setLongitude(lng);
	}

	private ParkingassistantActivity parking() {
		ParkingassistantActivity activity = TestHelper.buildActivity(ParkingassistantActivity.class,
				new Intent().putExtra("curCity", "北京市")).setup().get();
		TestHelper.waitFor(() -> activity.poiResults != null);
		return activity;
	}

	private LatLng selected(ParkingassistantActivity activity) {
		return ((Marker) activity.selectedMarker).getPosition();
	}

	@Test
	public void nearbyCarParksAreListedAndMarked() {
		ParkingassistantActivity activity = parking();
		ListView list = (ListView) activity.findViewById(R.id.poilist);
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("天安门东停车场", ((PoiInfo) list.getAdapter().getItem(0)).name);
		assertEquals(5, activity.baiduMap.getOverlays().size());
	}

	@Test
	public void noCarParkAround() {
		locateAt(30.0, 100.0);
		TestHelper.buildActivity(ParkingassistantActivity.class).setup();
		TestHelper.waitFor(() -> "未找到结果".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void listTapOrMarkerTapSelectsTheCarPark() {
		ParkingassistantActivity activity = parking();
		ListView list = (ListView) activity.findViewById(R.id.poilist);
		list.performItemClick(null, 1, 0);
		assertEquals("国家大剧院停车场", ((PoiInfo) activity.poiResults.get(1)).name);
		assertEquals(activity.selectedLocation, selected(activity));
		assertEquals(activity.selectedLocation, activity.baiduMap.getMapStatus().target);

		Overlay first = activity.selectedMarker;
		Marker third = (Marker) activity.baiduMap.getOverlays().get(3);
		activity.baiduMap.getOnMarkerClickListener().onMarkerClick(third);
		assertEquals(third.getPosition(), selected(activity));
		assertFalse(activity.baiduMap.getOverlays().contains(first));
	}

	@Test
	public void startButtonOpensTheNavigator() {
		ParkingassistantActivity activity = parking();
		activity.findViewById(R.id.real_btn).performClick();
		TestHelper.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(BNavigatorActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(39.9087, intent.getDoubleExtra("startLat", 0), 1e-9);

		new NaviRoutePlanListener(activity, null).onRoutePlanFailed();
		assertEquals("导航失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void navigatorShowsTheCarsAroundAndEndsWithTheGuidance() {
		BNavigatorActivity activity = TestHelper.buildActivity(BNavigatorActivity.class,
				new Intent().putExtra("startLat", 39.9087).putExtra("startLng", 116.3975)).setup().get();
		TestHelper.waitFor(() -> activity.carList.size() > 0);
		assertEquals(3, activity.layerItems.size());
		assertEquals("860000000000002", activity.carList.get(0).id);

		activity.findViewById(R.id.shangbao).performClick();
		assertEquals(CameraReportActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void recorderNeedsStorageThenRecordsWithElapsedTime() {
		BNavigatorActivity activity = TestHelper.buildActivity(BNavigatorActivity.class).setup().get();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		activity.findViewById(R.id.drivingrecord).performClick();
		assertEquals("并没有存储位置哦", ShadowToast.getTextOfLatestToast());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		activity.findViewById(R.id.drivingrecord).performClick();
		SurfaceView preview = (SurfaceView) ((FrameLayout) activity.findViewById(R.id.surfacelayout)).getChildAt(0);
		activity.surfaceCreated(preview.getHolder());
		TestHelper.waitFor(() -> "开始录制".equals(ShadowToast.getTextOfLatestToast()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("00:00:02", activity.timerText.getText().toString());

		activity.findViewById(R.id.drivingrecord).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertEquals("录制完成，已保存", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void parkFragmentSearchesInItsOwnView() {
		TestHelper.buildActivity(TestParkActivity.class).setup();
		FragmentActivity host = TestHelper.buildActivity(FragmentActivity.class).setup().get();
		ParkFragment fragment = new ParkFragment(host);
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		host.getSupportFragmentManager().executePendingTransactions();
		ListView list = (ListView) fragment.getView().findViewById(R.id.poilist);
		TestHelper.waitFor(() -> list.getAdapter() != null);
		assertEquals(4, list.getAdapter().getCount());
	}

	@Test
	public void parkFragmentSurvivesRecreation() {
		ActivityController<FragmentActivity> controller = TestHelper.buildActivity(FragmentActivity.class).setup();
		controller.get().getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, new ParkFragment(controller.get()), "park").commit();
		FragmentActivity host = controller.recreate().get();
		ListView list = (ListView) host.getSupportFragmentManager().findFragmentByTag("park").getView().findViewById(R.id.poilist);
		TestHelper.waitFor(() -> list.getAdapter() != null);
		assertEquals(4, list.getAdapter().getCount());
	}
}

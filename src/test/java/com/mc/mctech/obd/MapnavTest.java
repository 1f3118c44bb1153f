package com.mc.mctech.obd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.model.LatLng;
import com.iflytek.cloud.SpeechSynthesizer;
import com.mc.mctech.obd.service.PlayVoiceService;
import com.mc.mctech.obd.util.GetLocationNow;

import info.tracker.example.Backend;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MapnavTest {

	// 如同欢迎页: 先定一次位 (天安门)
	@Before
	public void setUp() {
		TestHelper.setUp();
		SpeechSynthesizer.lastSpoken = null;
		new GetLocationNow(RuntimeEnvironment.getApplication()).startLocation(null, 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void tearDown() {
		TestHelper.tearDown();
	}

	private InteligWalking open() {
		return TestHelper.buildActivity(InteligWalking.class).setup().get();
	}

	private String started(InteligWalking a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void fixShowsMyLocationAndMyButtonMovesBack() {
		InteligWalking a = open();
		TestHelper.waitFor(() -> a.baiduMap.getLocationData() != null);
		assertEquals(39.9087, a.baiduMap.getLocationData().latitude, 1e-9);
		assertEquals(116.3975, a.baiduMap.getMapStatus().target.longitude, 1e-9);
		a.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(40, 117)));
		a.findViewById(R.id.btn_my).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(39.9087, a.baiduMap.getMapStatus().target.latitude, 1e-9);
	}

	@Test
	public void modeZoomAndTrafficButtons() {
		InteligWalking a = open();
		a.findViewById(R.id.iv_setmloc).performClick();
		assertEquals(LocationMode.COMPASS, a.baiduMap.getLocationConfigeration().locationMode);
		a.findViewById(R.id.iv_setmloc).performClick();
		assertEquals(LocationMode.NORMAL, a.baiduMap.getLocationConfigeration().locationMode);
		a.findViewById(R.id.re_add).performClick();
		assertEquals(18f, a.baiduMap.getMapStatus().zoom, 0);
		a.findViewById(R.id.re_jian).performClick();
		a.findViewById(R.id.re_jian).performClick();
		assertEquals(16f, a.baiduMap.getMapStatus().zoom, 0);
		assertTrue(a.baiduMap.isTrafficEnabled());
		a.findViewById(R.id.turntraffic).performClick();
		assertFalse(a.baiduMap.isTrafficEnabled());
	}

	// 本机的车不画 (本机位置另有一个标记); 每五次轮询换一批标记
	@Test
	public void everyFifthPollRedrawsTheOtherCars() throws Exception {
		InteligWalking a = open();
		TestHelper.waitFor(() -> a.baiduMap.getOverlays().size() == 4);
		Backend.table("positions").put(new JSONObject("{imei:'860000000000002',lat:39.905,lng:116.393,speed:40,course:90,time:'23:59:59'}"));
		for (int i = 0; i < 5; i++)
			a.handler.sendEmptyMessage(11);
		TestHelper.waitFor(() -> a.baiduMap.getOverlays().stream().anyMatch(o -> ((Marker) o).getPosition().latitude == 39.905));
		assertEquals(4, a.baiduMap.getOverlays().size());
	}

	@Test
	public void noCarsAroundIsToasted() {
		BDLocation far = new BDLocation();
		far.setLatitude(23.1291);
		far.setLongitude(113.2644);
		ScanApp.lastLocation = far;
		open();
		TestHelper.waitFor(() -> "返回数据为空！".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void everyThirdPollSpeaksTheNearestAlert() {
		InteligWalking a = open();
		a.handler.sendEmptyMessage(11);
		a.handler.sendEmptyMessage(11);
		TestHelper.waitFor(() -> shadowOf(a).peekNextStartedService() != null);
		TestHelper.buildService(PlayVoiceService.class, shadowOf(a).getNextStartedService()).create().startCommand(0, 1);
		TestHelper.waitFor(() -> "前方天安门东路口，有闯红灯拍照".equals(SpeechSynthesizer.lastSpoken));
	}

	@Test
	public void noAlertNearbySpeaksNothing() {
		Intent far = new Intent().putExtra("lat", 23.1291).putExtra("lng", 113.2644);
		TestHelper.buildService(PlayVoiceService.class, far).create().startCommand(0, 1);
		TestHelper.waitFor(() -> !ShadowLog.getLogsForTag("-=-=-=-=--=").isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(SpeechSynthesizer.lastSpoken);
	}

	// 第一次点开始预览和录像
	private void record(InteligWalking a) {
		a.findViewById(R.id.drivingrecord).performClick();
		SurfaceView preview = (SurfaceView) ((ViewGroup) a.findViewById(R.id.surfacelayout)).getChildAt(0);
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks())
			callback.surfaceCreated(holder);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void recorderCountsUntilSecondTap() {
		InteligWalking a = open();
		a.findViewById(R.id.drivingrecord).performClick();
		assertEquals("并没有存储位置哦", ShadowToast.getTextOfLatestToast());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		record(a);
		assertEquals("开始录制", ShadowToast.getTextOfLatestToast());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "chelianwx").isDirectory());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("00:00:02", a.popupText.getText().toString());
		a.findViewById(R.id.drivingrecord).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertEquals("录制完成，已保存", ShadowToast.getTextOfLatestToast());
		assertFalse(a.cameraActive);
	}

	@Test
	public void reportStopsRecordingAndOpensCameraReport() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		InteligWalking a = open();
		record(a);
		a.findViewById(R.id.shangbao).performClick();
		assertEquals("录制完成，已保存", ShadowToast.getTextOfLatestToast());
		assertEquals(CameraReportActivity.class.getName(), started(a));
	}

	/** 同真机：预览前对焦即失败 */
	@Implements(Camera.class)
	public static class NoFocusCamera extends ShadowCamera {
		static NoFocusCamera last;

		@Implementation
		protected void autoFocus(Camera.AutoFocusCallback callback) {
			last = this;
			throw new RuntimeException("autoFocus failed");
		}
	}

	@Test
	@Config(shadows = NoFocusCamera.class)
	public void failedCameraSetupReleasesTheCamera() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		open().findViewById(R.id.drivingrecord).performClick();
		assertTrue(NoFocusCamera.last.isReleased());
	}

	@Test
	public void closingStopsTheSensorAndTheLocation() {
		ActivityController<InteligWalking> controller = TestHelper.buildActivity(InteligWalking.class).setup();
		InteligWalking a = controller.get();
		controller.pause().stop().destroy();
		assertFalse(shadowOf((SensorManager) a.getSystemService(Context.SENSOR_SERVICE)).hasListener(a.sensorListener));
		assertFalse(a.locationClient.isStarted());
	}

	@Test
	public void failedNaviKeyCheckIsToasted() {
		InteligWalking a = open();
		new NaviEngineInitListener(a).onAuthResult(1, "key无效");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("key校验失败, key无效", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void linksOpenTheirScreens() {
		InteligWalking a = open();
		a.findViewById(R.id.re_fujinshangqu).performClick();
		assertEquals(AroundMeNav.class.getName(), started(a));
		a.findViewById(R.id.re_weizhanggaofa).performClick();
		assertEquals(BrokeRuleDangerousActivity.class.getName(), started(a));
		a.findViewById(R.id.totargetimg).performClick();
		assertEquals(NewBeforeRoutePlan.class.getName(), started(a));
		a.findViewById(R.id.toparking).performClick();
		assertEquals(ParkingassistantActivity.class.getName(), started(a));
	}
}

package com.mc.mctech.obd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

	private NewBeforeRoutePlan plan;

	@Before
	public void setUp() {
		TestHelper.setUp();
		// 定位在天安门, 北京市
		BDLocation fix = new BDLocation();
		fix.setLatitude(39.9087);
		fix.setLongitude(116.3975);
		((ScanApp) RuntimeEnvironment.getApplication()).locationListener.onReceiveLocation(fix);
		ScanApp.currentCity = "北京市";
		plan = TestHelper.buildActivity(NewBeforeRoutePlan.class).setup().get();
	}

	private static Intent started(Activity from, Class<?> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private static <T extends Activity> T open(Class<T> cls, Intent intent) {
		return TestHelper.buildActivity(cls, intent).setup().get();
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	@After
	public void tearDown() {
		TestHelper.tearDown();
	}

	@Test
	public void typingSearchesTheCity() {
		plan.endInput.performClick();
		plan.endInput.setText("停车场");
		TestHelper.waitFor(() -> plan.poiList.getAdapter() != null);
		assertEquals(5, plan.poiList.getAdapter().getCount());
		plan.cancelButton.performClick();
		assertEquals(View.VISIBLE, plan.historyLayout.getVisibility());
		assertEquals(View.GONE, plan.poiList.getVisibility());
		plan.poiList.performItemClick(null, 0, 0);
		assertEquals("天安门东停车场", started(plan, SearchResultActivity.class).getStringExtra("name"));
	}

	@Test
	public void emptySearch() {
		ScanApp.currentCity = "";
		plan.endInput.setText("停车场");
		ScanApp.currentCity = "北京市";
		plan.endInput.setText("  ");
		shadowOf(plan.getMainLooper()).idle();
		assertNull(plan.poiList.getAdapter());
		plan.endInput.setText("火星");
		TestHelper.waitFor(() -> "未找到结果".equals(toast()));
	}

	@Test
	public void homeFromTheMap() {
		plan.homeLayout.performClick();
		Intent request = started(plan, ReturnLocationfromMap.class);
		ReturnLocationfromMap pick = open(ReturnLocationfromMap.class, request);
		pick.findViewById(R.id.btn_ok).performClick();
		assertEquals("未获得位置", toast());
		pick.baiduMap.getOnMapClickListener().onMapClick(new LatLng(39.9146, 116.4111));
		TestHelper.waitFor(() -> pick.selectedAddress != null);
		pick.findViewById(R.id.btn_ok).performClick();
		assertEquals(99, shadowOf(pick).getResultCode());
		shadowOf(plan).receiveResult(request, 99, shadowOf(pick).getResultIntent());
		assertEquals("北京市东城区王府井大街255号", plan.getSharedPreferences("hcaddress", 0).getString("homeaddress", ""));
		plan.homeLayout.performClick();
		assertEquals(39.9146, started(plan, RoutePlanActivity.class).getDoubleExtra("endLat", 0), 0);
	}

	@Test
	public void history() {
		open(RoutePlanActivity.class, new Intent().putExtra("endLat", 39.9145).putExtra("endLng", 116.4110)
				.putExtra("name", "王府井百货停车场")).findViewById(R.id.real_btn).performClick();
		NewBeforeRoutePlan again = open(NewBeforeRoutePlan.class, new Intent());
		Cursor row = (Cursor) again.historyList.getAdapter().getItem(0);
		assertEquals("王府井百货停车场", row.getString(row.getColumnIndex("name")));
		again.historyList.performItemClick(null, 0, 0);
		assertEquals(116.4110, started(again, RoutePlanActivity.class).getDoubleExtra("endLng", 0), 0);
	}

	@Test
	public void nearbyResults() {
		plan.aroundLayout.performClick();
		AroundMeNav around = open(AroundMeNav.class, started(plan, AroundMeNav.class));
		around.getListView().performItemClick(null, 0, 0);
		SearchResultActivity results = open(SearchResultActivity.class, started(around, SearchResultActivity.class));
		TestHelper.waitFor(() -> results.poiList != null);
		assertEquals("中国石化加油站(东单)", ((PoiInfo) results.poiList.get(0)).name);
		assertEquals(2, results.baiduMap.getOverlays().size());
		results.baiduMap.getOnMarkerClickListener().onMarkerClick((Marker) results.baiduMap.getOverlays().get(1));
		assertEquals(3, results.baiduMap.getOverlays().size());
		results.findViewById(R.id.maporlist).performClick();
		assertEquals(View.VISIBLE, results.mapView.getVisibility());
		results.poiListView.performItemClick(null, 1, 1);
		assertEquals("中国石油加油站(宣武门)", started(results, RoutePlanActivity.class).getStringExtra("name"));
		results.findViewById(R.id.inn_header_btn_back).performClick();
		assertTrue(results.isFinishing());
	}

	@Test
	public void favourites() {
		SearchResultActivity results = open(SearchResultActivity.class, new Intent().putExtra("name", "天安门东"));
		TestHelper.waitFor(() -> results.poiList != null);
		results.getSharedPreferences("collect", 0).edit().putString("res", "坏数据").commit();
		results.poiListView.getOnItemLongClickListener().onItemLongClick(null, null, 0, 0);
		assertEquals("收藏失败", toast());
		results.getSharedPreferences("collect", 0).edit().clear().commit();
		results.poiListView.getOnItemLongClickListener().onItemLongClick(null, null, 0, 0);
		assertEquals("收藏成功", toast());

		CollectAddressActivity favourites = open(CollectAddressActivity.class, new Intent());
		ListView list = favourites.addressListView;
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("475米", ((TextView) row.findViewById(R.id.distance)).getText().toString());
		list.performItemClick(row, 0, 0);
		assertEquals("天安门东停车场", started(favourites, RoutePlanActivity.class).getStringExtra("name"));
	}

	@Test
	public void pickOnTheMap() {
		plan.mapSelectLayout.performClick();
		GetLocationfromMap pick = open(GetLocationfromMap.class, started(plan, GetLocationfromMap.class));
		pick.findViewById(R.id.btn_ok).performClick();
		assertEquals("未获得位置", toast());
		pick.baiduMap.getOnMapClickListener().onMapClick(new LatLng(39.92, 116.41));
		pick.findViewById(R.id.btn_ok).performClick();
		assertTrue(pick.isFinishing());
		assertEquals(39.92, started(pick, RoutePlanActivity.class).getDoubleExtra("endLat", 0), 0);
	}

	@Test
	public void routePlan() {
		RoutePlanActivity route = open(RoutePlanActivity.class,
				new Intent().putExtra("endLat", 39.9145).putExtra("endLng", 116.4110));
		TestHelper.waitFor(() -> route.minDistOverlay != null && route.minTimeOverlay != null && route.noJamOverlay != null);
		assertEquals(9, route.baiduMap.getOverlays().size());
		assertEquals("里程：1.32公里", route.totalDistanceView.getText().toString());
		route.minTimeView.performClick();
		assertEquals("耗时：2分钟", route.needTimeView.getText().toString());
		route.findViewById(R.id.real_btn).performClick();
		TestHelper.waitFor(() -> shadowOf(route).peekNextStartedActivity() != null);
		assertEquals(39.9087, started(route, BNavigatorActivity.class).getDoubleExtra("startLat", 0), 0);
	}

	@Test
	public void voiceInput() {
		plan.voiceSearchButton.performClick();
		Intent request = started(plan, VoiceTextActivity.class);
		VoiceTextActivity voice = open(VoiceTextActivity.class, request);
		voice.beginButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		ShadowSpeechRecognizer recognizer = shadowOf(voice.speechRecognizer);
		assertEquals("touch", recognizer.getLastRecognizerIntent().getStringExtra("vad"));
		// 百度识别服务替身给出的结果
		Bundle results = new Bundle();
		results.putString("origin_result", "{\"content\":{\"item\":[\"故宫\"]}}");
		recognizer.triggerOnResults(results);
		assertEquals(10, shadowOf(voice).getResultCode());
		shadowOf(plan).receiveResult(request, 10, shadowOf(voice).getResultIntent());
		assertEquals("故宫", plan.endInput.getText().toString());
	}

	@Test
	public void olderScreen() {
		BeforeRoutePlan before = open(BeforeRoutePlan.class, new Intent());
		before.calcButton.performClick();
		assertEquals("请先确认目的地", toast());
		// 下拉框按已到的建议过滤, 所以如同用户接着输入: 再设一次文字
		TestHelper.waitFor(() -> {
			before.endInput.setText("王府井");
			return before.endInput.getAdapter().getCount() == 2;
		});
		assertEquals("王府井百货停车场", before.endInput.getAdapter().getItem(0));
	}
}

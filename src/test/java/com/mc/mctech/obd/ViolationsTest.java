package com.mc.mctech.obd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Parcel;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.map.Overlay;
import com.mc.mctech.obd.model.PeccancyMobel;
import com.mc.mctech.obd.util.GetLocationNow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViolationsTest {

	@Before
	public void setUp() {
		TestHelper.setUp();
		ScanApp.itemList = null;
	}

	private void saveCar(String carNo, String engineNo, String frameNo, String cities) {
		RuntimeEnvironment.getApplication().getSharedPreferences("carinfo", 0).edit().putString("carno", carNo)
				.putString("prefix", carNo.equals("A12345") ? "京" : "浙").putString("engineno", engineNo)
				.putString("frameno", frameNo).putString("citycode", cities).commit();
	}

	private BrokeRuleListActivity open(String carNo, String engineNo, String frameNo, String cities) {
		saveCar(carNo, engineNo, frameNo, cities);
		return TestHelper.buildActivity(BrokeRuleListActivity.class).setup().get();
	}

	private String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@After
	public void tearDown() {
		TestHelper.tearDown();
	}

	@Test
	public void listsEachCitysViolationsOldestFirstWithTotals() {
		BrokeRuleListActivity activity = open("A12345", "E071356", "LFV2A21K8E3012345", "beijing,tianjin");
		ListView list = activity.ruleListView;
		TestHelper.waitFor(() -> list.getVisibility() == View.VISIBLE);
		assertEquals("正在查询tianjin交管局", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_loadingmsg)).getText().toString());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("京A12345", activity.carNoView.getText().toString());
		assertEquals("3", activity.brokeView.getText().toString());
		assertEquals("550", activity.fineView.getText().toString());
		assertEquals("9", activity.markView.getText().toString());
		String[] times = { "2014-03-02 08:15:33", "2014-06-18 17:42:10", "2014-01-20 10:05:00" };
		for (int i = 0; i < times.length; i++) {
			assertEquals(times[i], text(list.getAdapter().getView(i + 1, null, list), R.id.tv_time));
		}
		assertEquals("南京路与营口道交口", text(list.getAdapter().getView(3, null, list), R.id.tv_address));
	}

	@Test
	public void usesTheRecordsTheHomeScreenFetched() {
		List records = new ArrayList();
		records.add(new PeccancyMobel("2", "1", "闯红灯", "2014-05-01 09:00:00", "100", "1625", "前门大街"));
		ScanApp.itemList = records;
		BrokeRuleListActivity activity = open("A12345", "E071356", "LFV2A21K8E3012345", "beijing");
		assertEquals(View.VISIBLE, activity.ruleListView.getVisibility());
		assertEquals("100", activity.fineView.getText().toString());
		assertEquals(2, activity.ruleListView.getAdapter().getCount());
	}

	@Test
	public void violationKeepsItsDataThroughAParcel() {
		Parcel parcel = Parcel.obtain();
		new PeccancyMobel("2", "1", "闯红灯", "2014-05-01 09:00:00", "100", "1625", "前门大街").writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		PeccancyMobel read = (PeccancyMobel) PeccancyMobel.CREATOR.createFromParcel(parcel);
		assertEquals("2 闯红灯 2014-05-01 09:00:00 100 前门大街", read.getScore() + " " + read.getContent() + " " + read.getTime() + " " + read.getFine() + " " + read.getAddress());
		parcel.recycle();
	}

	@Test
	public void knownCarWithoutViolations() {
		BrokeRuleListActivity activity = open("B66778", "G3250119", "LSGPC52U0BF104321", "杭州,beijing");
		TestHelper.waitFor(() -> activity.noRecordView.getVisibility() == View.VISIBLE);
		assertEquals("没有违章", activity.noRecordView.getText().toString());
	}

	@Test
	public void cityNotServedIsToasted() {
		BrokeRuleListActivity activity = open("B66778", "G3250119", "LSGPC52U0BF104321", "拉萨");
		TestHelper.waitFor(() -> activity.noRecordView.getVisibility() == View.VISIBLE);
		assertEquals("拉萨违章暂未获得", ShadowToast.getTextOfLatestToast());
		assertEquals("暂未获得", activity.noRecordView.getText().toString());
	}

	@Test
	public void listFromHomeQueriesWhenHomeFoundNothing() {
		saveCar("B66778", "G3250119", "LSGPC52U0BF104321", "拉萨");
		WelcomeActivity home = TestHelper.buildActivity(WelcomeActivity.class).setup().get();
		TestHelper.waitFor(() -> text(home.getWindow().getDecorView(), R.id.breakrules_count).equals("暂未获得"));
		home.findViewById(R.id.brokerulelayout).performClick();
		TestHelper.buildActivity(BrokeRuleListActivity.class, shadowOf(home).getNextStartedActivity()).setup();
		TestHelper.waitFor(() -> "拉萨违章暂未获得".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void noDangerousSpotNearShowsOnlyMyPosition() {
		System.setProperty("baidu.location", "43.82,87.61");
		try {
			new GetLocationNow(RuntimeEnvironment.getApplication()).startLocation(null, 0);
			TestHelper.waitFor(() -> ScanApp.getCurrentLatLng() != null && ScanApp.getCurrentLatLng().latitude == 43.82);
			BrokeRuleDangerousActivity activity = TestHelper.buildActivity(BrokeRuleDangerousActivity.class).setup().get();
			TestHelper.waitFor(() -> activity.poiList.getAdapter() != null);
			assertEquals(0, activity.poiList.getAdapter().getCount());
			assertEquals(1, activity.baiduMap.getOverlays().size());
		} finally {
			System.clearProperty("baidu.location");
			new GetLocationNow(RuntimeEnvironment.getApplication()).startLocation(null, 0);
			TestHelper.waitFor(() -> ScanApp.getCurrentLatLng().latitude != 43.82);
		}
	}

	@Test
	public void dangerousSpotsAroundMeOnTheMap() {
		new GetLocationNow(RuntimeEnvironment.getApplication()).startLocation(null, 0);
		TestHelper.waitFor(() -> ScanApp.getCurrentLatLng() != null);
		BrokeRuleDangerousActivity activity = TestHelper.buildActivity(BrokeRuleDangerousActivity.class).setup().get();
		TestHelper.waitFor(() -> activity.poiList.getAdapter() != null);
		assertEquals(4, activity.poiList.getAdapter().getCount());
		assertEquals("东长安街南池子大街路口", ((TextView) activity.poiList.getAdapter().getView(0, null, activity.poiList)).getText().toString());
		BaiduMap map = activity.baiduMap;
		List<Overlay> overlays = map.getOverlays();
		assertTrue(overlays.contains(activity.selectedOverlay));
		Marker spot = (Marker) overlays.get(overlays.size() - 1);
		map.getOnMarkerClickListener().onMarkerClick(spot);
		assertEquals(spot.getPosition(), activity.myLocation);
		assertEquals(spot.getPosition(), ((Marker) activity.overlay).getPosition());
		assertFalse(map.getOverlays().contains(activity.selectedOverlay));
		activity.poiList.performItemClick(null, 1, 1);
		assertEquals(((PoiInfo) activity.violationList.get(1)).location, ((Marker) activity.overlay).getPosition());
	}
}

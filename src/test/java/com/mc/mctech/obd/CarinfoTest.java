package com.mc.mctech.obd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import info.tracker.example.Backend;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CarinfoTest {

	@Before
	public void setUp() {
		TestHelper.setUp();
		ProvinceListActivity.selectedCities.clear();
	}

	private AddCarinfoActivity fill(String name, String carNo, String engine) {
		AddCarinfoActivity activity = TestHelper.buildActivity(AddCarinfoActivity.class).setup().get();
		activity.nameInput.setText(name);
		activity.prefixInput.setText("浙A");
		activity.carNoInput.setText(carNo);
		activity.engineInput.setText(engine);
		activity.frameInput.setText("LFV123");
		activity.phoneInput.setText("13800138000");
		return activity;
	}

	@After
	public void tearDown() {
		TestHelper.tearDown();
	}

	@Test
	public void submitsAndSavesTheCar() throws Exception {
		ProvinceListActivity.selectedCities.add("杭州");
		ProvinceListActivity.selectedCities.add("北京");
		AddCarinfoActivity activity = fill("张三", "b1234", "E0987");
		activity.submitButton.performClick();
		TestHelper.waitFor(activity::isFinishing);
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		SharedPreferences prefs = activity.getSharedPreferences("carinfo", 0);
		assertEquals("AB1234", prefs.getString("carno", ""));
		assertEquals("浙", prefs.getString("prefix", ""));
		assertEquals("杭州,beijing", prefs.getString("citycode", ""));
		assertEquals("张三", prefs.getString("drivername", ""));
		assertEquals("E0987", prefs.getString("engineno", ""));
		JSONObject car = Backend.table("cars").getJSONObject(0);
		assertEquals(TestHelper.IMEI, car.getString("imei"));
		assertEquals("LFV123", car.getString("bCarNum"));
	}

	@Test
	public void harmlessMistakesAreToasted() {
		String[][] cases = { { "", "B1234", "E1", "请输入姓名" }, { "张三", "", "E1", "请输入车牌号" },
				{ "张三", "B1234", "", "请输入发动机号" } };
		for (String[] c : cases) {
			AddCarinfoActivity activity = fill(c[0], c[1], c[2]);
			activity.submitButton.performClick();
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
			assertTrue(activity.submitButton.isEnabled());
		}
		assertEquals(0, Backend.table("cars").length());
	}

	@Test
	public void smsCodeIsFetchedAndCountedDown() throws Exception {
		AddCarinfoActivity activity = fill("张三", "B1234", "E1");
		activity.phoneInput.setText("1380013800");
		activity.sendSmsButton.performClick();
		assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
		activity.phoneInput.setText("13800138000");
		activity.sendSmsButton.performClick();
		assertFalse(activity.sendSmsButton.isEnabled());
		TestHelper.waitFor(() -> activity.validCode != null && activity.sendSmsButton.getText().toString().startsWith("("));
		assertEquals(Backend.table("codes").getJSONObject(0).getString("validCode"), activity.validCode);
	}

	@Test
	public void choosesCitiesForTheCar() {
		ActivityController<AddCarinfoActivity> controller = TestHelper.buildActivity(AddCarinfoActivity.class).setup();
		AddCarinfoActivity car = controller.get();
		car.cityText.performClick();
		ProvinceListActivity activity = TestHelper.buildActivity(ProvinceListActivity.class,
				shadowOf(car).getNextStartedActivity()).setup().get();
		ListView provinces = activity.provinceListView;
		int zhejiang = activity.provinceNames.indexOf("浙江");
		provinces.performItemClick(provinces.getAdapter().getView(zhejiang, null, provinces), zhejiang, 0);
		ListView cities = (ListView) activity.findViewById(R.id.list_data);
		assertEquals(6, cities.getAdapter().getCount());
		cities.performItemClick(cities.getAdapter().getView(0, null, cities), 0, 0);
		cities.performItemClick(cities.getAdapter().getView(1, null, cities), 1, 0);
		ListView chosen = activity.selectedCityListView;
		assertEquals(2, chosen.getAdapter().getCount());
		chosen.getAdapter().getView(0, null, chosen).findViewById(R.id.iv_delete).performClick();
		TestHelper.waitFor(() -> chosen.getAdapter().getCount() == 1);
		assertEquals("宁波", chosen.getAdapter().getItem(0));
		activity.findViewById(R.id.btn_ok).performClick();
		assertTrue(activity.isFinishing());
		controller.pause().resume();
		assertEquals("宁波", car.cityText.getText().toString());
	}

	@Test
	public void deletingInAScrolledChosenListDeletesThatCity() {
		ProvinceListActivity activity = TestHelper.buildActivity(ProvinceListActivity.class).setup().get();
		ListView provinces = activity.provinceListView;
		int zhejiang = activity.provinceNames.indexOf("浙江");
		provinces.performItemClick(provinces.getAdapter().getView(zhejiang, null, provinces), zhejiang, 0);
		ListView cities = (ListView) activity.findViewById(R.id.list_data);
		for (int i = 0; i < 6; i++) {
			cities.performItemClick(cities.getAdapter().getView(i, null, cities), i, 0);
		}
		ListView chosen = activity.selectedCityListView;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // 列表排好，再往下滚
		chosen.scrollListBy(chosen.getHeight());
		String shown = (String) ProvinceListActivity.selectedCities.get(chosen.getLastVisiblePosition());
		View row = chosen.getChildAt(chosen.getChildCount() - 1);
		assertEquals(shown, ((TextView) row.findViewById(R.id.tv_city)).getText().toString());
		row.findViewById(R.id.iv_delete).performClick();
		TestHelper.waitFor(() -> chosen.getAdapter().getCount() == 5);
		assertFalse(ProvinceListActivity.selectedCities.contains(shown));
	}
}

package com.mc.mctech.obd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.mc.mctech.obd.model.Shop;
import com.mc.mctech.obd.model.RecordItem;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import info.tracker.example.Backend;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {

	private static final String SHOP = "com.mc.mctech.obd.shop";

	@Before
	public void setUp() {
		TestHelper.setUp();
		ScanApp.currentLatLng = new LatLng(39.9087, 116.3975);
	}

	@After
	public void tearDown() {
		TestHelper.tearDown();
	}

	@Test
	public void homeShowsTheCarAndOpensBrandsAndShops() {
		RuntimeEnvironment.getApplication().getSharedPreferences("carinfo", 0).edit()
				.putString("iconPath", "images/car/model/SuTeng.png").commit();
		BaoyangActivity home = TestHelper.buildActivity(BaoyangActivity.class).setup().get();
		ImageView icon = home.findViewById(R.id.iv_addcar);
		TestHelper.waitFor(() -> icon.getDrawable() != null);
		home.findViewById(R.id.baoyang).performClick();
		assertEquals("M", shadowOf(home).getNextStartedActivity().getStringExtra("type"));
		icon.performClick();
		assertEquals(SelectCarCodeActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void brandsOfALetterComeWithPictures() {
		SelectCarCodeActivity codes = TestHelper.buildActivity(SelectCarCodeActivity.class).setup().get();
		assertEquals(4, codes.carListView.getAdapter().getCount());
		codes.findViewById(R.id.btn_code_b).performClick();
		TestHelper.waitFor(() -> codes.carListView.getAdapter().getCount() == 2);
		RecordItem brand = (RecordItem) codes.carListView.getAdapter().getItem(1);
		assertEquals("本田", brand.getName());
		assertNotNull(brand.getImage());
		// 该字母下没有品牌
		codes.findViewById(R.id.btn_code_o).performClick();
		TestHelper.waitFor(() -> "链接错误".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void pickingAModelSetsTheCarIcon() {
		SelectCarCodeActivity codes = TestHelper.buildActivity(SelectCarCodeActivity.class).setup().get();
		codes.carListView.performItemClick(null, 0, 0);
		TestHelper.waitFor(() -> shadowOf(codes).peekNextStartedActivity() != null);
		SelectCarModelActivity models = TestHelper
				.buildActivity(SelectCarModelActivity.class, shadowOf(codes).getNextStartedActivity()).setup().get();
		TestHelper.waitFor(() -> models.listView != null);
		assertEquals("大众", models.titleView.getText().toString());
		// 一汽-大众：速腾、迈腾；上汽大众：朗逸
		assertEquals(5, models.listView.getAdapter().getCount());
		models.listView.performItemClick(null, 4, 4);
		assertEquals("images/car/model/LangYi.png", models.getSharedPreferences("carinfo", 0).getString("iconPath", ""));
		assertEquals(BaoyangActivity.class.getName(),
				shadowOf(models).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void listsTheShopsOfTheTypeNearby() {
		SelectBaoyangShop shops = openShops("M");
		// 望京的店在 5 公里之外
		assertEquals(3, shops.shopListView.getAdapter().getCount());
		View row = shops.shopListView.getAdapter().getView(0, null, shops.shopListView);
		assertEquals("北京王府井奥迪4...", ((TextView) row.findViewById(R.id.shopname)).getText().toString());
		assertEquals("1.29公里", ((TextView) row.findViewById(R.id.distince)).getText().toString());
		TestHelper.buildActivity(SelectBaoyangShop.class).setup();
		TestHelper.waitFor(() -> "获取数据错误".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aShopWithoutItemsIsLeftOut() throws Exception {
		Backend.table("shops").getJSONObject(0).remove("project"); // 北京王府井奥迪4S店
		SelectBaoyangShop shops = openShops("M");
		assertEquals(2, shops.shopListView.getAdapter().getCount());
	}

	@Test
	public void bookingSendsTheTickedItems() {
		ShopInfoActivity info = TestHelper.buildActivity(ShopInfoActivity.class, shopIntent()).setup().get();
		assertEquals("地址：东城区王府井大街255号", info.addressView.getText().toString());
		info.saveView.performClick();
		assertEquals("请选择保养项目", ShadowToast.getTextOfLatestToast());
		info.itemListView.performItemClick(null, 0, 0);
		info.itemListView.performItemClick(null, 2, 2);
		info.saveView.performClick();
		TestHelper.waitFor(() -> "保养提交成功".equals(ShadowToast.getTextOfLatestToast()));
		JSONObject booking = Backend.table("maintains").optJSONObject(0);
		assertEquals("1001", booking.optString("netId"));
		assertEquals("更换机油,更换空气滤清器", booking.optString("maintainProj"));
	}

	@Test
	public void bookingAnUnknownShopFails() {
		Intent intent = shopIntent();
		Shop shop = (Shop) intent.getSerializableExtra(SHOP);
		shop.setId("9999");
		ShopInfoActivity info = TestHelper.buildActivity(ShopInfoActivity.class, intent.putExtra(SHOP, shop)).setup().get();
		info.itemListView.performItemClick(null, 0, 0);
		info.saveView.performClick();
		TestHelper.waitFor(() -> "保养提交失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	private SelectBaoyangShop openShops(String type) {
		SelectBaoyangShop shops = TestHelper
				.buildActivity(SelectBaoyangShop.class, new Intent().putExtra("type", type)).setup().get();
		TestHelper.waitFor(() -> shops.shopListView.getAdapter() != null);
		return shops;
	}

	private Intent shopIntent() {
		SelectBaoyangShop shops = openShops("M");
		shops.shopListView.performItemClick(null, 0, 0);
		return shadowOf(shops).getNextStartedActivity();
	}
}

package com.mc.mctech.obd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.mctech.obd.util.GetLocationNow;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import info.tracker.example.Backend;

@RunWith(RobolectricTestRunner.class)
public class RescueTest {

	@Before
	public void setUp() {
		TestHelper.setUp();
		GetLocationNow.lastLocation = null;
		new GetLocationNow(RuntimeEnvironment.getApplication()).startLocation(null, 0);
		TestHelper.waitFor(() -> GetLocationNow.lastLocation != null);
	}

	private String opened(RoadSavingTwoActivity menu, int id) {
		menu.findViewById(id).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		return intent.getComponent().getShortClassName() + " " + intent.getStringExtra("type");
	}

	@After
	public void tearDown() {
		TestHelper.tearDown();
	}

	@Test
	public void menuOpensShopsOfTheTypeOnceADriverIsSaved() {
		RoadSavingTwoActivity menu = TestHelper.buildActivity(RoadSavingTwoActivity.class).setup().get();
		assertEquals(".AddCarinfoActivity null", opened(menu, R.id.breakdown));
		menu.getSharedPreferences("carinfo", 0).edit().putString("drivername", "张三").commit();
		assertEquals(".BreakDownActivity G", opened(menu, R.id.breakdown));
		assertEquals(".BreakDownActivity S", opened(menu, R.id.roadhelp));
		assertEquals(".SelectCarCodeActivity null", opened(menu, R.id.iv_addcar2));
	}

	private BreakDownActivity openShops(String type) {
		BreakDownActivity shops = TestHelper
				.buildActivity(BreakDownActivity.class, new Intent().putExtra("type", type)).setup().get();
		TestHelper.waitFor(() -> shops.shopList.getAdapter() != null);
		return shops;
	}

	@Test
	public void listsTheRescueShopsNearby() {
		BreakDownActivity shops = openShops("S");
		assertEquals(2, shops.shopList.getAdapter().getCount());
		View row = shops.shopList.getAdapter().getView(0, null, shops.shopList);
		assertEquals("首都道路救援中心", ((TextView) row.findViewById(R.id.shopname)).getText().toString());
		assertEquals("拖车 搭电 送油", ((TextView) row.findViewById(R.id.shopitems)).getText().toString());
		assertEquals("1.05公里", ((TextView) row.findViewById(R.id.distince)).getText().toString());
		row = shops.shopList.getAdapter().getView(1, null, shops.shopList);
		assertEquals(R.drawable.qxc, shadowOf(((ImageView) row.findViewById(R.id.shoptype)).getDrawable()).getCreatedFromResId());
		TestHelper.buildActivity(BreakDownActivity.class, new Intent().putExtra("type", "X")).setup();
		TestHelper.waitFor(() -> "获取数据错误".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aShopWithoutItemsIsLeftOut() throws Exception {
		Backend.table("shops").getJSONObject(6).remove("project"); // 首都道路救援中心
		BreakDownActivity shops = openShops("S");
		assertEquals(1, shops.shopList.getAdapter().getCount());
		View row = shops.shopList.getAdapter().getView(0, null, shops.shopList);
		assertEquals("东单拖车救援", ((TextView) row.findViewById(R.id.shopname)).getText().toString());
	}

	private void submitPhone(ShopInfoRoadActivity info, String phone) {
		info.saveView.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(phone);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void askingAShopForHelpSendsTheTickedItems() {
		BreakDownActivity shops = openShops("S");
		shops.shopList.performItemClick(null, 0, 0);
		ShopInfoRoadActivity info = TestHelper
				.buildActivity(ShopInfoRoadActivity.class, shadowOf(shops).getNextStartedActivity()).setup().get();
		assertEquals("救援项目", info.titleView.getText().toString());
		info.saveView.performClick();
		assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
		info.listView.performItemClick(null, 0, 0);
		info.listView.performItemClick(null, 1, 1);
		submitPhone(info, "1380013800");
		TestHelper.waitFor(() -> "手机号码不正常,请重新提交".equals(ShadowToast.getTextOfLatestToast()));
		submitPhone(info, "13800138000");
		TestHelper.waitFor(() -> "保养提交成功".equals(ShadowToast.getTextOfLatestToast()));
		JSONObject help = Backend.table("roadhelps").optJSONObject(0);
		assertEquals("3001", help.optString("netId"));
		assertEquals("拖车,搭电", help.optString("reason"));
		assertEquals("39.9087", help.optString("bdLat"));
	}

	@Test
	public void rescueRequestCarriesTypeAndSubType() {
		RoadSavingActivity rescue = TestHelper.buildActivity(RoadSavingActivity.class).setup().get();
		TestHelper.waitFor(() -> rescue.rescueTypes.length == 3 && rescue.rescueSubTypes.length == 4);
		rescue.typeView.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		rescue.subTypeView.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// 没填电话，后台不受理
		rescue.findViewById(R.id.rescue_submit).performClick();
		TestHelper.waitFor(() -> "救援申请失败 ".equals(ShadowToast.getTextOfLatestToast()));
		rescue.phoneView.setText("13800138000");
		rescue.findViewById(R.id.rescue_submit).performClick();
		TestHelper.waitFor(() -> "救援申请成功".equals(ShadowToast.getTextOfLatestToast()));
		JSONObject help = Backend.table("roadhelps").optJSONObject(0);
		assertEquals("刮擦,爆胎", help.optString("reason"));
		assertEquals(TestHelper.IMEI, help.optString("imei"));
	}

	@Test
	public void rescueBeforeAnyLocationFails() {
		ScanApp.currentLatLng = null;
		RoadSavingActivity rescue = TestHelper.buildActivity(RoadSavingActivity.class).setup().get();
		rescue.phoneView.setText("13800138000");
		rescue.findViewById(R.id.rescue_submit).performClick();
		TestHelper.waitFor(() -> "救援申请失败 ".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, Backend.table("roadhelps").length());
	}
}

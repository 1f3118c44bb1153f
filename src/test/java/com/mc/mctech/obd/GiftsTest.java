package com.mc.mctech.obd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GiftsTest {

	@Before
	public void setUp() {
		TestHelper.setUp();
	}

	/** 打开兑换页，等地址查询的对话框弹出 */
	private ExchangeConfirm open(String id, String score) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchangeConfirm.class)
				.putExtra("id", id).putExtra("gname", "礼品").putExtra("coinnum", score)
				.putExtra("imgurl", "http://info.tracker.example:8082/getGps/XiChe.png");
		ExchangeConfirm activity = TestHelper.buildActivity(ExchangeConfirm.class, intent).setup().get();
		TestHelper.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return activity;
	}

	private void submitExpecting(ExchangeConfirm activity, String toast) {
		activity.findViewById(R.id.exchange_submit).performClick();
		TestHelper.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	@After
	public void tearDown() {
		TestHelper.tearDown();
	}

	@Test
	public void giftListShowsTheProducts() {
		ExchangeGift gift = TestHelper.buildActivity(ExchangeGift.class).setup().get();
		TestHelper.waitFor(() -> gift.listView.getAdapter() != null);
		assertEquals(3, gift.listView.getAdapter().getCount());
		View row = gift.listView.getAdapter().getView(0, null, gift.listView);
		assertEquals("精致洗车券", ((TextView) row.findViewById(R.id.giftname)).getText().toString());
		assertEquals("需要积分:30", ((TextView) row.findViewById(R.id.coinnum)).getText().toString());
		ImageView picture = (ImageView) row.findViewById(R.id.giftimg);
		TestHelper.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);

		row.findViewById(R.id.changebutton).performClick();
		Intent intent = shadowOf(gift).getNextStartedActivity();
		assertEquals(ExchangeConfirm.class.getName(), intent.getComponent().getClassName());
		assertEquals("1", intent.getStringExtra("id"));
		assertEquals("30", intent.getStringExtra("coinnum"));
		assertTrue(intent.getStringExtra("imgurl").endsWith("/getGps/XiChe.png"));
		gift.findViewById(R.id.btn_back).performClick();
		assertTrue(gift.isFinishing());
	}

	@Test
	public void exchangeInAScrolledListOpensThatGift() throws Exception {
		for (int i = 4; i <= 8; i++) {
			Backend.table("products").put(new JSONObject().put("id", "" + i).put("prodName", "礼品" + i)
					.put("prodPicPath", "XiChe.png").put("prodScore", "" + (i * 85)).put("prodNum", 1));
		}
		ExchangeGift gift = TestHelper.buildActivity(ExchangeGift.class).setup().get();
		TestHelper.waitFor(() -> gift.listView.getAdapter() != null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // 列表排好，再往下滚
		gift.listView.scrollListBy(1000);
		View row = gift.listView.getChildAt(gift.listView.getChildCount() - 1);
		assertEquals("需要积分:680", ((TextView) row.findViewById(R.id.coinnum)).getText().toString());
		row.findViewById(R.id.changebutton).performClick();
		Intent intent = shadowOf(gift).getNextStartedActivity();
		assertEquals("8", intent.getStringExtra("id"));
		assertEquals("680", intent.getStringExtra("coinnum"));
	}

	@Test
	public void savedAddressIsPickedAndGiftExchanged() throws Exception {
		ExchangeConfirm activity = open("1", "30");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("北京市朝阳区建国路88号", activity.addressEdit.getText().toString());
		assertEquals("王磊", activity.nameEdit.getText().toString());
		submitExpecting(activity, "兑换成功");
		assertTrue(activity.isFinishing());
		assertEquals("1", Backend.table("exchanges").getJSONObject(0).getString("addressId"));
	}

	@Test
	public void notEnoughPointsIsRefused() {
		ExchangeConfirm activity = open("3", "500");
		submitExpecting(activity, "积分不足");
		assertFalse(activity.isFinishing());
		assertEquals(0, Backend.table("exchanges").length());
	}

	@Test
	public void noSavedAddressAsksForANewOne() throws Exception {
		((ScanApp) RuntimeEnvironment.getApplication()).userId = "860000000000002";
		ExchangeConfirm activity = open("1", "30");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.receivename)).setText("李娜");
		((EditText) dialog.findViewById(R.id.myaddress)).setText("上海市徐汇区漕溪北路1号");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestHelper.waitFor(() -> "李娜".equals(activity.nameEdit.getText().toString()));
		assertEquals("上海市徐汇区漕溪北路1号", activity.addressEdit.getText().toString());
		assertEquals("N", activity.addressFlag);
	}
}

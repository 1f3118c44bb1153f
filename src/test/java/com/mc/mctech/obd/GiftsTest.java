package com.mc.mctech.obd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import info.tracker.example.Backend;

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
		ExchangeConfirm activity = Robolectric.buildActivity(ExchangeConfirm.class, intent).setup().get();
		TestHelper.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return activity;
	}

	private void submitExpecting(ExchangeConfirm activity, String toast) {
		activity.findViewById(R.id.exchange_submit).performClick();
		TestHelper.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void giftListShowsTheProducts() {
		ExchangeGift gift = Robolectric.buildActivity(ExchangeGift.class).setup().get();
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

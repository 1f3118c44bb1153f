package com.mc.mctech.obd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.mc.mctech.obd.util.HttpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import info.tracker.example.Backend;

@RunWith(RobolectricTestRunner.class)
public class CoinsTest {

	private Context context;

	@Before
	public void setUp() {
		TestHelper.setUp();
		context = RuntimeEnvironment.getApplication();
		((ScanApp) context).userId = TestHelper.IMEI;
	}

	private MoneyTaskActivity open() {
		return TestHelper.buildActivity(MoneyTaskActivity.class).setup().get();
	}

	private int coins() {
		return context.getSharedPreferences("coin", 0).getInt("num", 0);
	}

	/** 选中标签页，等它的奖励列表排好，返回列表 */
	private ListView tab(MoneyTaskActivity activity, int tabId) {
		activity.findViewById(tabId).performClick();
		activity.getSupportFragmentManager().executePendingTransactions();
		ListView list = (ListView) activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(tabId)).getView()
				.findViewById(R.id.loginlistview);
		TestHelper.waitFor(() -> list.getChildCount() > 0);
		return list;
	}

	private String coinText(ListView list) {
		return ((TextView) ((View) list.getParent()).findViewById(R.id.coinnum)).getText().toString();
	}

	private Button button(ListView list, int row) {
		return (Button) list.getChildAt(row).findViewById(R.id.taskbutton);
	}

	@After
	public void tearDown() {
		TestHelper.tearDown();
	}

	@Test
	public void coinTotalIsKeptAndShownInTabs() {
		MoneyTaskActivity activity = open();
		TestHelper.waitFor(() -> coins() == 150);
		ListView list = tab(activity, R.id.task_tag_id);
		assertEquals("150", coinText(list));
	}

	@Test
	public void loginDaysCountDistinctDays() {
		String login = ServerUrls.buildPayTaskSetUrl(context, "login", TestHelper.IMEI, null);
		HttpHelper.httpGet(login);
		HttpHelper.httpGet(login);
		MoneyTaskActivity activity = open();
		TextView days = (TextView) activity.findViewById(R.id.logindaystext);
		TestHelper.waitFor(() -> days.getText().toString().equals("你已连续登陆3天"));
	}

	@Test
	public void tabsListTheirRewards() {
		MoneyTaskActivity activity = open();
		ListView login = tab(activity, R.id.login_tag_id);
		assertEquals(3, login.getCount());
		assertEquals("领奖励", button(login, 0).getText().toString());
		ListView week = tab(activity, R.id.task_tag_id);
		assertEquals("分享给好友", ((TextView) week.getChildAt(1).findViewById(R.id.payname)).getText().toString());
		ListView bonus = tab(activity, R.id.bonus_tag_id);
		assertEquals("已领取", button(bonus, 0).getText().toString());
		assertFalse(button(bonus, 0).isEnabled());
		assertTrue(button(bonus, 1).isEnabled());
		assertFalse(login.isShown());
	}

	@Test
	public void claimingARewardAddsItsCoins() {
		MoneyTaskActivity activity = open();
		TestHelper.waitFor(() -> coins() == 150);
		ListView list = tab(activity, R.id.task_tag_id);
		button(list, 0).performClick();
		TestHelper.waitFor(() -> Backend.table("paylogs").length() == 4);
		assertEquals("已领取", button(list, 0).getText().toString());
		assertFalse(button(list, 0).isEnabled());
		assertEquals("170", coinText(list));
	}

	@Test
	public void aRewardClaimedTwiceCountsOnce() {
		MoneyTaskActivity first = open();
		MoneyTaskActivity second = open();
		button(tab(first, R.id.login_tag_id), 0).performClick();
		TestHelper.waitFor(() -> Backend.table("paylogs").length() == 4);
		button(tab(second, R.id.login_tag_id), 0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		MoneyTaskActivity third = open();
		TestHelper.waitFor(() -> coins() == 155);
		Button claimed = button(tab(third, R.id.login_tag_id), 0);
		assertEquals("已领取", claimed.getText().toString());
		assertFalse(claimed.isEnabled());
	}

	@Test
	public void aRecycledRowClaimsItsOwnReward() {
		MoneyTaskActivity activity = open();
		TestHelper.waitFor(() -> coins() == 150);
		ListView bonus = tab(activity, R.id.bonus_tag_id);
		View row = bonus.getAdapter().getView(0, null, bonus);
		row = bonus.getAdapter().getView(1, row, bonus);
		Button claim = (Button) row.findViewById(R.id.taskbutton);
		assertTrue(claim.isEnabled());
		claim.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("250", coinText(bonus));
	}

	@Test
	public void tabsStillSwitchAfterRecreation() {
		ActivityController<MoneyTaskActivity> controller = TestHelper.buildActivity(MoneyTaskActivity.class).setup();
		tab(controller.get(), R.id.task_tag_id);
		tab(controller.get(), R.id.bonus_tag_id);
		MoneyTaskActivity activity = controller.recreate().get();
		ListView week = tab(activity, R.id.task_tag_id);
		assertTrue(week.isShown());
		assertFalse(activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.bonus_tag_id)).getView().isShown());
	}

	@Test
	public void leavingBeforeAClaimIsHandledDoesNotCrash() {
		ActivityController<MoneyTaskActivity> controller = TestHelper.buildActivity(MoneyTaskActivity.class).setup();
		Button login = button(tab(controller.get(), R.id.login_tag_id), 0);
		Button week = button(tab(controller.get(), R.id.task_tag_id), 0);
		login.performClick();
		week.performClick();
		controller.pause().stop().destroy();
		TestHelper.waitFor(() -> Backend.table("paylogs").length() == 5);
	}

	@Test
	public void selectedTabIsNotSwitchedAgain() {
		MoneyTaskActivity activity = open();
		activity.findViewById(R.id.login_tag_id).performClick();
		assertFalse(activity.getSupportFragmentManager().executePendingTransactions());
		activity.findViewById(R.id.task_tag_id).performClick();
		assertTrue(activity.getSupportFragmentManager().executePendingTransactions());
	}
}

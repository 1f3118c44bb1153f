package com.mc.mctech.obd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import info.tracker.example.Backend;

@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {

	private InsuranceActivity activity;

	@Before
	public void setUp() {
		TestHelper.setUp();
		activity = TestHelper.buildActivity(InsuranceActivity.class).setup().get();
	}

	private void submitExpecting(String toast) {
		activity.findViewById(R.id.insurance_submit).performClick();
		TestHelper.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	@After
	public void tearDown() {
		TestHelper.tearDown();
	}

	@Test
	public void codeComesAndButtonCountsDown() {
		activity.phoneInput.setText("1380013800");
		activity.fetchCodeButton.performClick();
		assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

		activity.phoneInput.setText("13800138000");
		activity.fetchCodeButton.performClick();
		assertFalse(activity.fetchCodeButton.isEnabled());
		TestHelper.waitFor(() -> "(59)".equals(activity.fetchCodeButton.getText().toString()));
		TestHelper.waitFor(() -> activity.validCode != null);
		activity.countdown = 1;
		TestHelper.waitFor(() -> "获取".equals(activity.fetchCodeButton.getText().toString()));
		assertTrue(activity.fetchCodeButton.isEnabled());
	}

	@Test
	public void refusedCodeIsToasted() {
		activity.phoneInput.setText("12345");
		activity.fetchCodeTask.run();
		TestHelper.waitFor(() -> "获取验证码失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void areaComesFromTheLocation() {
		TestHelper.waitFor(() -> "北京市东城区东长安街".equals(activity.areaInput.getText().toString()));
	}

	@Test
	public void submitChecksTheFormInOrder() {
		activity.areaInput.setText("");
		submitExpecting("请输入所在地区");
		activity.areaInput.setText("北京市海淀区");
		submitExpecting("请输入姓名");
		activity.carNameInput.setText("张三");
		submitExpecting("请输入车牌号");
		activity.noCarNumCheck.setChecked(true);
		activity.codeEdit.setText("123456");
		submitExpecting("验证码输入不正确");
		activity.findViewById(R.id.btn_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void quoteIsSaved() throws Exception {
		activity.areaInput.setText("北京市海淀区");
		activity.carNameInput.setText("张三");
		activity.carNumInput.setText("京A12345");
		activity.phoneInput.setText("13800138000");
		activity.fetchCodeButton.performClick();
		TestHelper.waitFor(() -> activity.validCode != null);
		activity.codeEdit.setText(activity.validCode);

		activity.phoneInput.setText("");
		submitExpecting("信息保存失败");
		assertFalse(activity.isFinishing());

		activity.phoneInput.setText("13800138000");
		submitExpecting("信息保存成功");
		assertTrue(activity.isFinishing());
		JSONObject quote = Backend.table("quotes").getJSONObject(0);
		assertEquals(TestHelper.IMEI, quote.getString("imei"));
		assertEquals("京A12345", quote.getString("carNum"));
		assertEquals("N", quote.getString("isCarNum"));
	}
}

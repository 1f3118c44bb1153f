package com.mc.mctech.obd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

	@Before
	public void setUp() {
		TestHelper.setUp();
	}

	@After
	public void tearDown() {
		TestHelper.tearDown();
	}

	@Test
	public void scanShowsFaultListAndTapToastsEntry() {
		ScanCarActivity activity = TestHelper.buildActivity(ScanCarActivity.class).setup().get();
		ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.elv_data);
		TestHelper.waitFor(() -> list.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, activity.scanAnimView.getVisibility());
		assertEquals(6, list.getExpandableListAdapter().getGroupCount());

		list.expandGroup(0);
		shadowOf(Looper.getMainLooper()).idle();
		list.performItemClick(list.getChildAt(1), 1, 0);
		assertEquals("发现故障码P0484", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void otherScreensOpen() {
		TestHelper.buildActivity(CarSpeedInfoActivity.class).setup();
		assertNotNull(TestHelper.buildActivity(TsukkomiActivity.class).setup().get().listView);
	}
}

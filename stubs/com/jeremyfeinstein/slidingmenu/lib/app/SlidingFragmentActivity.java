// 替身: SlidingMenu 库的 SlidingFragmentActivity (菜单视图加在内容之上)
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup.LayoutParams;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends FragmentActivity {
	private SlidingMenu slidingMenu;

	public SlidingMenu getSlidingMenu() {
		if (slidingMenu == null) {
			slidingMenu = new SlidingMenu(this);
			addContentView(slidingMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		return slidingMenu;
	}

	public void setBehindContentView(int layoutResId) {
		getSlidingMenu().removeAllViews();
		getLayoutInflater().inflate(layoutResId, getSlidingMenu());
	}
}

/*
 * Sets up the activity's sliding menu: dark background, shadow, left-side mode, a zoom transform
 * on the menu canvas, and a menu panel filled with LeftMenuFragment. The menu's look is configured
 * first, then the behind view is set before the transaction places the fragment into menu_frame.
 */
package com.mc.mctech.obd.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.anim.CustomAnimation;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.mc.mctech.obd.R;

public class SlidingMenuSetup {

	public static void setupSlidingMenu(FragmentManager fm,
			SlidingFragmentActivity sf, Activity activity) {
		SlidingMenu menu = sf.getSlidingMenu();
		menu.setBackgroundColor(Color.rgb(37, 37, 37));
		menu.setShadowWidthRes(R.dimen.shadow_width);
		menu.setShadowDrawable(R.drawable.slide_menu_shadow);
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		if (dm.widthPixels > 0) {
			// The offset is how much content stays visible when the menu opens; on a 1080-pixel
			// screen that is 648 pixels, and a zero width falls back to the dimension resource.
			menu.setBehindOffset((int) (dm.widthPixels * 0.6));
		} else {
			menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		}
		menu.setBehindCanvasTransformer(new CustomAnimation().getCustomZoomAnimation());
		menu.setFadeDegree(0.35f);
		// With TOUCHMODE_NONE, swiping the content does not open the menu.
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		menu.setMode(SlidingMenu.LEFT);

		LeftMenuFragment menuFragment = new LeftMenuFragment();
		sf.setBehindContentView(R.layout.slide_menu_frame);
		fm.beginTransaction()
				.replace(R.id.menu_frame, menuFragment).commit();

	}
}

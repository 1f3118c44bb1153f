// 替身: SlidingMenu 库的菜单动画 CustomAnimation (缩放效果)
package com.jeremyfeinstein.slidingmenu.lib.anim;

import android.graphics.Canvas;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.CanvasTransformer;

public class CustomAnimation {

	public CanvasTransformer getCustomZoomAnimation() {
		return new CanvasTransformer() {
			@Override
			public void transformCanvas(Canvas canvas, float percentOpen) {
				float scale = 0.25f + 0.75f * percentOpen;
				canvas.scale(scale, scale, canvas.getWidth() / 2, canvas.getHeight() / 2);
			}
		};
	}
}

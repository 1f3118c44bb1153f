package com.mc.mctech.obd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 转圈的加载进度，进度 0~1 对应旋转 0~360 度
 */
public class CircleProgressView extends View {
	private Drawable circle;
	private float progress;

	public CircleProgressView(Context context, int resId) {
		super(context);
		circle = context.getResources().getDrawable(resId);
	}

	public void setProgress(float progress) {
		this.progress = progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		circle.setBounds(0, 0, getWidth(), getHeight());
		canvas.rotate(progress * 360, getWidth() / 2f, getHeight() / 2f);
		circle.draw(canvas);
	}
}

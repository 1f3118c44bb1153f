package com.mc.mctech.obd.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class GeoUtils {

	/**
	 * 当前网络类型
	 * 
	 * @return 0 无网络，1 WIFI，2 移动网络
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected())
			return 0;
		return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
	}

	/**
	 * 在图片资源正中写上文字（如车速），返回新的图片
	 */
	public static Bitmap drawLabelOnBitmap(Context context, int resId, String label) {
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId)
				.copy(Bitmap.Config.ARGB_8888, true);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
		paint.setTextAlign(Paint.Align.CENTER);
		new Canvas(bitmap).drawText(label, bitmap.getWidth() / 2,
				bitmap.getHeight() / 2 - (paint.ascent() + paint.descent()) / 2, paint);
		return bitmap;
	}
}

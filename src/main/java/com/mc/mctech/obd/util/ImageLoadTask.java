/*
 * AsyncTask that loads a bitmap from a URL in the background and sets it on the given ImageView.
 * doInBackground takes its first parameter as the URL string. onPostExecute runs on the UI thread,
 * so the view is touched only there.
 */
package com.mc.mctech.obd.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.net.URL;

public class ImageLoadTask extends AsyncTask {

	ImageView imageView;

	public ImageLoadTask(ImageView aImageView) {
		this.imageView = aImageView;
	}

	protected Bitmap loadBitmap(String... params) {
		String url = params[0];

		Bitmap bitmap = null;

		// Any failure leaves null, which onPostExecute passes on to setImageBitmap.
		try {
			bitmap = BitmapFactory
					.decodeStream(new URL(url).openStream());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	protected void showBitmap(Bitmap aBitmap) {
		imageView.setImageBitmap(aBitmap);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadBitmap((String) params[0]);
	}

	@Override
	protected void onPostExecute(Object bitmap) {
		showBitmap((Bitmap) bitmap);
	}

}

/*
 * Downloads a bitmap off the UI thread. On the UI thread it then shows the bitmap in an ImageView
 * and, when a TextView was given, makes that text black and clickable.
 */
package com.mc.mctech.obd.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

public class ImageTextLoadTask extends AsyncTask {

	ImageView imageView;
	TextView textView;
	String url;

	/**
	 * params must be the url, the ImageView and the TextView, in that order. The TextView may be
	 * null.
	 */
	protected Bitmap loadImage(Object... params) {
		url = (String) params[0];
		imageView = (ImageView) params[1];
		textView = (TextView) params[2];
		return ImageDownloader.downloadBitmap(url);
	}

	protected void showImage(Bitmap aBitmap) {
		super.onPostExecute(aBitmap);
		imageView.setImageBitmap(aBitmap);
		if(textView!=null){
			textView.setTextColor(Color.BLACK);
			textView.setClickable(true);
		}
		
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadImage(params);
	}

	@Override
	protected void onPostExecute(Object bitmap) {
		showImage((Bitmap) bitmap);
	}

}

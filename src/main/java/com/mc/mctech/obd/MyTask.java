package com.mc.mctech.obd;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.mctech.obd.util.ImageDownloader;

class MyTask extends AsyncTask<Object, Void, Bitmap> {
	ImageView iv;
	TextView tv;

	@Override
	protected void onPostExecute(Bitmap result) {
		super.onPostExecute(result);
		iv.setImageBitmap(result);
		tv.setTextColor(Color.BLACK);
		tv.setClickable(true);
	}

	@Override
	protected Bitmap doInBackground(Object... arg0) {
		String path = (String) arg0[0];
		iv = (ImageView) arg0[1];
		tv = (TextView) arg0[2];
		return ImageDownloader.downloadBitmap(path);
	}

}

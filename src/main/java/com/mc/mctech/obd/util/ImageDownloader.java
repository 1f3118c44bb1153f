/*
 * Downloads an image with an HTTP GET through Apache HttpClient and decodes it into a Bitmap,
 * blocking the caller. The url argument is turned into the full address by
 * ServerUrls.buildGetsUrl.
 */
package com.mc.mctech.obd.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mc.mctech.obd.ServerUrls;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ImageDownloader {
   
   public static Bitmap downloadBitmap(String url)
   {
		Bitmap bitmap = null;
		HttpClient client = new DefaultHttpClient();
		String imageURL = ServerUrls.buildGetsUrl(url);				
		try {
			
			HttpGet request = new HttpGet(imageURL);
			HttpResponse response;

			response = client.execute(request);

			HttpEntity entity = response.getEntity();
			InputStream in = entity.getContent();
			bitmap = BitmapFactory.decodeStream(in);

		} catch (Exception e) {
			e.printStackTrace();
		
		}
      // Any exception, including network errors, is logged and leaves this null. A body that
      // BitmapFactory cannot decode also gives null.
      return bitmap;
   }

}

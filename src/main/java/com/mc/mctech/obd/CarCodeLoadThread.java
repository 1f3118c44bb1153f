/*
 * Background thread that fetches the car models for one key. It builds the URL from the activity,
 * action and key, does a GET, parses the JSON, and downloads each model's image. Results go into
 * the activity's shared maps, and a handler message reports the outcome. Code reading modelsByCode
 * should wait for the what 1 message that carries the key.
 */
package com.mc.mctech.obd;

import android.os.Message;

import com.mc.mctech.obd.model.RecordItem;
import com.mc.mctech.obd.util.HttpHelper;
import com.mc.mctech.obd.util.ImageDownloader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CarCodeLoadThread extends Thread {
	final SelectCarCodeActivity activity;
	private final String action;
	private final String key;

	CarCodeLoadThread(SelectCarCodeActivity activity, String action, String key) {
		this.activity = activity;
		this.action = action;
		this.key = key;
	}

	public void run() {
		try {
			this.activity.isRequesting = true;

			String url = ServerUrls.buildCarModelUrl(this.activity, this.action, this.key);
			String results = HttpHelper.httpGet(url);
			JSONObject data = new JSONObject(results);
			String status = data.getString("status");
			List models = new ArrayList();
			// Only status "0" is treated as success; any other status goes to the else branch.
			if (status.equals("0")) {
				JSONArray ms = data.getJSONArray("data");
				for (int i = 0; i < ms.length(); i++) {
					JSONObject m = ms.getJSONObject(i);
					RecordItem item = new RecordItem(m.getInt("carId"),
							m.getString("carCode"), m.getString("carName"),
							m.getString("carPath"));

					// Images are downloaded one after another on this thread before the list is
					// published, so the whole load takes as long as all the downloads together.
					item.setImage(ImageDownloader.downloadBitmap(item.getImagePath()));

					models.add(item);

				}
				this.activity.loadStatus.remove(this.key);
				this.activity.loadStatus.put(this.key, "1");
				// The list is stored before the message is sent, so the handler finds it under the
				// key passed in msg.obj.
				this.activity.modelsByCode.put(this.key, models);
				this.activity.isRequesting = false;
				Message msg = new Message();
				msg.what = 1;
				msg.obj = this.key;
				this.activity.handler.sendMessage(msg);
			} else {
				// Here and in the catch block the message has what 0 and an empty obj. The handler
				// therefore sees one failure shape for a bad status, a network error or a JSON
				// error.
				Message msg = new Message();
				msg.obj = "";
				this.activity.handler.sendMessage(msg);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			this.activity.handler.sendMessage(this.activity.handler.obtainMessage(0, ""));
		}
	}
}

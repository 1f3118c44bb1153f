/*
 * Parses the car-model JSON on a background thread into image-item groups, one group per "data"
 * entry labelled by its "carType", and stores them in the activity's carSeries list. Each item's
 * image is downloaded synchronously inside the inner loop, so the thread runs until every picture
 * has been fetched. The handler then gets message 1 on success, 2 when status is not "0", and 3
 * when any JSON read fails.
 */
package com.mc.mctech.obd;

import com.mc.mctech.obd.model.ImageItem;
import com.mc.mctech.obd.model.ItemGroup;
import com.mc.mctech.obd.util.ImageDownloader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CarModelParseThread extends Thread {
	final SelectCarModelActivity activity;
	private final String json;

	CarModelParseThread(SelectCarModelActivity activity, String json) {
		this.activity = activity;
		this.json = json;
	}

	public void run() {
		try {
			JSONObject obj = new JSONObject(this.json);
			if (obj.getString("status").equals("0")) {
				// carSeries is replaced rather than appended to, so a second run drops the groups
				// from an earlier one.
				this.activity.carSeries = new ArrayList();
				JSONArray ms = obj.getJSONArray("data");
				for (int i = 0; i < ms.length(); i++) {
					JSONObject carCode = ms.getJSONObject(i);

					List items = new ArrayList();

					JSONArray carDetail = carCode.getJSONArray("carDetail");
					for (int n = 0; n < carDetail.length(); n++) {
						ImageItem item = new ImageItem();
						JSONObject car = carDetail.getJSONObject(n);

						item.setTitle(car.get("carName").toString());
						// carPath is used twice, as the subtitle text and as the address the image
						// is downloaded from.
						item.setSubtitle(car.get("carPath").toString());

						item.setImage(ImageDownloader.downloadBitmap(car.get(
								"carPath").toString()));

						items.add(item);
					}

					ItemGroup itemGroup = new ItemGroup(carCode
							.get("carType").toString(), items);
					this.activity.carSeries.add(itemGroup);
				}
				this.activity.handler.sendEmptyMessage(1);
			} else {
				this.activity.handler.sendEmptyMessage(2);
				return;
			}
		} catch (JSONException e) {
			this.activity.handler.sendEmptyMessage(3);
			e.printStackTrace();
		}
	}
}

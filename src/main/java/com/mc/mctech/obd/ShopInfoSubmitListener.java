/*
 * Submits the chosen maintenance items for a shop. After checking that at least one item is
 * selected, it joins their labels with commas and builds the maintain URL with the IMEI and shop
 * id. It then sends the request asynchronously, with ShopInfoSubmitResponseHandler handling the
 * reply.
 */
package com.mc.mctech.obd;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.mc.mctech.obd.model.NamedLabel;
import com.mc.mctech.obd.util.DeviceInfo;

import java.util.List;

class ShopInfoSubmitListener implements View.OnClickListener {
	final ShopInfoActivity activity;

	ShopInfoSubmitListener(ShopInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.itemChoices.size() == 0) {
			Toast.makeText(activity, "请选择保养项目", Toast.LENGTH_SHORT).show();
			// The early return also keeps the comma trimming below from running on an empty
			// string, where substring(0, -1) would throw.
			return;
		}
	
		String item = "";
		for (NamedLabel i : (List<NamedLabel>) activity.itemChoices) {
			item += i.getLabel() + ",";
		}
		item = item.substring(0, item.length() - 1);

		AsyncHttpClient client = new AsyncHttpClient();
		String imei = DeviceInfo.getImei(activity);
		// "0" is passed for all three location arguments, so no location is read here.
		String loc = "0";
		
		
		String shopId = activity.shop.getId();
		
		String url = ServerUrls.buildMaintainUrl(activity, imei, loc, loc, loc, item, shopId);
		
		Log.i("--=-=geturl_saveMaintainItem-=", url);
		client.get(url, new ShopInfoSubmitResponseHandler(this));
	}
}

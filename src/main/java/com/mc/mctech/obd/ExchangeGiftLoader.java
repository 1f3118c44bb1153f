/*
 * Fetches the product list from the server, rebuilds the activity's shared gift list from the
 * reply's data array, and then posts message 2 to the activity's handler so the list can be
 * rebound. HttpHelper.readUrl is a blocking read, so this runs on a worker thread.
 */
package com.mc.mctech.obd;

import android.util.Log;

import com.mc.mctech.obd.model.Gift;
import com.mc.mctech.obd.util.HttpHelper;

import org.json.JSONArray;
import org.json.JSONObject;

class ExchangeGiftLoader implements Runnable {
	final ExchangeGift activity;
	
	ExchangeGiftLoader(ExchangeGift activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		String url = ServerUrls.buildProductsUrl(activity);
		Log.i("ExchangeGift", "getgiftlist");
		String jsonStr = HttpHelper.readUrl(url);
        
		try {
  			 // The list is emptied before parsing, so a failed or rejected reply leaves it empty
  			 // and posts no message.
  			 activity.gifts.clear();
			 JSONObject json = new JSONObject(jsonStr);
			 // optInt gives 0 when ret is missing, so a reply without ret counts as success.
			 int ret = json.optInt("ret");
			 if(ret==0){
			 		 // A missing data array gives null here, and the exception that follows is
			 		 // swallowed below, again with no message.
			 		 JSONArray data = json.optJSONArray("data");
					
					 for(int i = 0 ; i < data.length() ; i++){
						 JSONObject obj = data.getJSONObject(i);
		
						 // Missing string fields become empty strings, and a missing prodNum
						 // becomes 0.
						 Gift info = new Gift(obj.optString("id"), obj.optString("prodName"), obj.optString("prodPicPath"), obj.optString("prodScore"), obj.optString("prodEffectiveDate"), obj.optInt("prodNum"));
						 activity.gifts.add(info);
					 }
					 activity.handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			 e.printStackTrace();
		}

		
	}

}

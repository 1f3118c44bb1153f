package com.mc.mctech.obd;

import android.util.Log;

import com.mc.mctech.obd.model.ContactInfo;
import com.mc.mctech.obd.util.HttpHelper;

import org.json.JSONArray;
import org.json.JSONObject;

class ExchangeGiftLoader implements Runnable {
	final ExchangeGift gift;
	
	ExchangeGiftLoader(ExchangeGift gift){
		this.gift = gift;
	}

	@Override
	public void run() {
		String url = ServerUrls.buildProductsUrl(gift);
		Log.i("ExchangeGift", "getgiftlist");
		String jsonStr = HttpHelper.readUrl(url);
        
		try {
  			 gift.gifts.clear();
			 JSONObject json = new JSONObject(jsonStr);
			 int ret = json.optInt("ret");
			 if(ret==0){
			 		 JSONArray JSONData = json.optJSONArray("data");
					
					 for(int i = 0 ; i < JSONData.length() ; i++){
						 JSONObject obj = JSONData.getJSONObject(i);
		
						 ContactInfo info = new ContactInfo(obj.optString("id"), obj.optString("prodName"), obj.optString("prodPicPath"), obj.optString("prodScore"), obj.optString("prodEffectiveDate"), obj.optInt("prodNum"));
						 gift.gifts.add(info);
					 }
					 gift.handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			 e.printStackTrace();
		}

		
	}

}

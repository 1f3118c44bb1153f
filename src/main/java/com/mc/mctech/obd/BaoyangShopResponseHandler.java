package com.mc.mctech.obd;

import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.mc.mctech.obd.model.NamedLabel;
import com.mc.mctech.obd.model.Shop;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class BaoyangShopResponseHandler extends JsonHttpResponseHandler {
	final SelectBaoyangShop activity;

	BaoyangShopResponseHandler(SelectBaoyangShop activity) {
		this.activity = activity;
	}

	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		if (response.optInt("ret") != 0) {
			Toast.makeText(activity, "获取数据错误", Toast.LENGTH_SHORT).show();
			return;
		}
		activity.shopList = new ArrayList();
		JSONArray array = response.optJSONArray("data");
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.optJSONObject(i);
			Shop shop = new Shop();
			shop.setId(obj.optString("netId"));
			shop.setLatitude(obj.optString("bdLat"));// 纬度
			shop.setLongitude(obj.optString("bdLng"));// 经度
			shop.setName(obj.optString("netName"));
			shop.setRegAddress(obj.optString("regAddress"));
			shop.setAddress(obj.optString("mgAddress"));
			shop.setTel(obj.optString("netTel"));
			shop.setServices(obj.optString("serveProj"));// 服务项目
			shop.setType(obj.optString("netType"));
			ArrayList items = new ArrayList();
			JSONArray project = obj.optJSONArray("project");
			for (int j = 0; project != null && j < project.length(); j++) {
				NamedLabel item = new NamedLabel();
				item.setName(project.optJSONObject(j).optString("key"));
				item.setLabel(project.optJSONObject(j).optString("value"));
				items.add(item);
			}
			shop.setItems(items);
			if (items.size() != 0) // 有保养项目的网点才列出
				activity.shopList.add(shop);
		}
		activity.shopListView.setAdapter(new ShopListAdapter(activity, activity, activity.shopList));
	}
}

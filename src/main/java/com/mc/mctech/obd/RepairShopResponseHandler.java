/*
 * Parses the repair-shop response into Shop objects, replaces BreakDownActivity.shops with them
 * and attaches a new RepairShopAdapter to its shopList. Shops whose "project" array is absent or
 * empty are left out, so the list can be shorter than "data". On a non-zero ret only an error
 * toast is shown and the previous list stays in place.
 */
package com.mc.mctech.obd;

import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.mc.mctech.obd.model.NamedLabel;
import com.mc.mctech.obd.model.Shop;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class RepairShopResponseHandler extends JsonHttpResponseHandler  {
	
	BreakDownActivity activity;
	
	public RepairShopResponseHandler(BreakDownActivity bActivity)
	{
		activity=bActivity;
	}
	// Processing the returned results
    @Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		Log.i("-=-=-=-=-=-getRepairShop=",response.toString());
		// optInt gives 0 when "ret" is missing or not numeric, so such a response takes the
		// success branch.
		int ret = response.optInt("ret");
		 if(ret==0){//返回数据成功
			  activity.shops=new ArrayList<Shop>();
			  JSONArray array = response.optJSONArray("data");
			  int len=array.length();
			  for (int i = 0; i < len; i++) {
				  JSONObject obj = array.optJSONObject(i);
				  Shop shop=new Shop();
				  
				  shop.setId(obj.optString("netId"));
				  shop.setLatitude(obj.optString("bdLat"));//纬度
				  shop.setLongitude(obj.optString("bdLng"));//经度
				  shop.setName(obj.optString("netName"));
				  shop.setRegAddress(obj.optString("regAddress"));//注册地址
				  shop.setAddress(obj.optString("mgAddress"));
				  shop.setTel(obj.optString("netTel"));
				  shop.setServices(obj.optString("serveProj"));//服务项目
				  shop.setType(obj.optString("netType"));
				  ArrayList<NamedLabel> items=new ArrayList<NamedLabel>();
				  JSONArray array2 = obj.optJSONArray("project");
				  // A missing "project" array counts as zero items, which makes the filter below
				  // drop the shop.
				  int len2 = array2 == null ? 0 : array2.length();
				  for (int j = 0; j < len2; j++) {
					  JSONObject o=array2.optJSONObject(j);
					  NamedLabel nl=new NamedLabel();
					  nl.setName(o.optString("key"));
					  nl.setLabel(o.optString("value"));
					  
					  items.add(nl);
				  }
				  shop.setItems(items);
				  if(shop.getItems()!=null&&shop.getItems().size()!=0) //如果服务项目存在且数量不为0
					  activity.shops.add(shop);
				}
			  
			  // The adapter is rebuilt on each success because activity.shops now refers to a new
			  // list.
			  activity.shopList.setAdapter(new RepairShopAdapter(activity,activity, activity.shops));
		 }
		 else{
			Toast.makeText(activity, "获取数据错误", Toast.LENGTH_SHORT).show(); 
		 }
	
	}
}

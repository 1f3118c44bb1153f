/*
 * Backend stand-in: getNetRescueServlet. Answers the shops (table "shops") serving netType (the row's "type":
 * M maintenance, G breakdown, S road rescue) within distance km of bdLng/bdLat, with their projects;
 * {"ret":1} for a netType no shop serves.
 */
package info.tracker.example;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

public class GetNetRescueServlet {

	public static String answer(Map<String, String> q) throws Exception {
		LatLng here = new LatLng(Double.parseDouble(q.get("bdLat")), Double.parseDouble(q.get("bdLng")));
		boolean served = false;
		JSONArray data = new JSONArray();
		JSONArray shops = Backend.table("shops");
		for (int i = 0; i < shops.length(); i++) {
			JSONObject shop = shops.getJSONObject(i);
			if (!shop.getString("type").equals(q.get("netType"))) {
				continue;
			}
			served = true;
			LatLng at = new LatLng(shop.getDouble("bdLat"), shop.getDouble("bdLng"));
			if (DistanceUtil.getDistance(here, at) <= Double.parseDouble(q.get("distance")) * 1000) {
				data.put(shop);
			}
		}
		return new JSONObject().put("ret", served ? 0 : 1).put("data", data).toString();
	}
}

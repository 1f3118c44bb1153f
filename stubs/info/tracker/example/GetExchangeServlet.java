/*
 * Backend stand-in: getExchangeServlet. method=query: the addresses the imei saved (table "addresses");
 * method=save: refuses when the imei's points are below the gift's score (table "products"), else stores the
 * exchange (table "exchanges": its score is taken off the points) and, with isFlag=N, the new address.
 */
package info.tracker.example;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

public class GetExchangeServlet {

	public static String answer(Map<String, String> q) throws Exception {
		String imei = q.get("imei");
		JSONArray addresses = Backend.table("addresses");
		if ("query".equals(q.get("method"))) {
			JSONArray data = new JSONArray();
			for (int i = 0; i < addresses.length(); i++) {
				if (addresses.getJSONObject(i).getString("imei").equals(imei)) {
					data.put(addresses.getJSONObject(i));
				}
			}
			return new JSONObject().put("ret", 0).put("data", data).toString();
		}
		int score = 0;
		JSONArray products = Backend.table("products");
		for (int i = 0; i < products.length(); i++) {
			score = products.getJSONObject(i).getString("id").equals(q.get("id")) ? products.getJSONObject(i).getInt("prodScore") : score;
		}
		if (GetPayTaskServlet.points(imei) < score) {
			return new JSONObject().put("ret", 1).put("msg", "积分不足").toString();
		}
		String addressId = q.get("addressId");
		if ("N".equals(q.get("isFlag"))) {
			addressId = String.valueOf(addresses.length() + 1);
			addresses.put(new JSONObject().put("id", addressId).put("imei", imei).put("receiveName", q.get("receiveName"))
					.put("phoneNum", q.get("phoneNum")).put("address", q.get("address")));
		}
		Backend.table("exchanges").put(new JSONObject().put("imei", imei).put("id", q.get("id")).put("prodScore", score).put("addressId", addressId));
		return new JSONObject().put("ret", 0).toString();
	}
}

/* Backend stand-in: getRailServlet?imei= answers the imei's fence (table "fences"): its corners "lng@lat,...", name, type and speed limit. */
package info.tracker.example;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

public class GetRailServlet {

	public static String answer(Map<String, String> q) throws Exception {
		JSONObject fence = fence(q.get("imei"));
		if (fence == null) {
			return new JSONObject().put("ret", 2).put("msg", "还没有设置围栏").toString();
		}
		return new JSONObject(fence.toString()).put("ret", 0).toString();
	}

	static JSONObject fence(String imei) throws Exception {
		JSONArray fences = Backend.table("fences");
		for (int i = 0; i < fences.length(); i++) {
			if (fences.getJSONObject(i).getString("imei").equals(imei)) {
				return fences.getJSONObject(i);
			}
		}
		return null;
	}
}

/*
 * Backend stand-in: GetOffenceServlet?lng&lat&distance answers the violation hot spots (table "offences")
 * within distance km of the point: {"ret":"0","data":[{lng,lat,address}]}.
 */
package info.tracker.example;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

public class GetOffenceServlet {

	public static String answer(Map<String, String> q) throws Exception {
		double lng = Double.parseDouble(q.get("lng"));
		double lat = Double.parseDouble(q.get("lat"));
		JSONArray spots = Backend.table("offences");
		JSONArray near = new JSONArray();
		for (int i = 0; i < spots.length(); i++) {
			JSONObject spot = spots.getJSONObject(i);
			// 小范围内按平面近似, 每度约 111.2 公里
			double dx = (spot.getDouble("lng") - lng) * Math.cos(Math.toRadians(lat)) * 111.2;
			double dy = (spot.getDouble("lat") - lat) * 111.2;
			if (Math.hypot(dx, dy) <= Double.parseDouble(q.get("distance"))) {
				near.put(spot);
			}
		}
		return new JSONObject().put("ret", "0").put("data", near).toString();
	}
}

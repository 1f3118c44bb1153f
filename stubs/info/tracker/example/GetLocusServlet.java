/*
 * Backend stand-in: getLocusServlet?imei=&startTime=&endTime= answers the imei's positions in the range, oldest first
 * (table "positions"; a seed time "HH:mm:ss" means today), and the total mileage along them in km.
 */
package info.tracker.example;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class GetLocusServlet {

	public static String answer(Map<String, String> q) throws Exception {
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		JSONArray positions = Backend.table("positions");
		List<JSONObject> track = new ArrayList<JSONObject>();
		for (int i = 0; i < positions.length(); i++) {
			JSONObject row = positions.getJSONObject(i);
			String time = row.getString("time").length() == 8 ? today + " " + row.getString("time") : row.getString("time");
			if (row.getString("imei").equals(q.get("imei")) && time.compareTo(q.get("startTime")) >= 0
					&& time.compareTo(q.get("endTime")) <= 0) {
				track.add(new JSONObject(row.toString()).put("time", time));
			}
		}
		track.sort((a, b) -> a.optString("time").compareTo(b.optString("time")));
		double km = 0;
		for (int i = 1; i < track.size(); i++) {
			km += distance(track.get(i - 1), track.get(i));
		}
		return new JSONObject().put("ret", 0).put("totalMilage", String.valueOf(Math.round(km * 1000) / 1000.0))
				.put("data", new JSONArray(track)).toString();
	}

	// 两点间的大圆距离（公里）
	private static double distance(JSONObject a, JSONObject b) throws Exception {
		double lat1 = Math.toRadians(a.getDouble("lat"));
		double lat2 = Math.toRadians(b.getDouble("lat"));
		double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(b.getDouble("lng") - a.getDouble("lng")) / 2), 2);
		return 2 * 6371 * Math.asin(Math.sqrt(h));
	}
}

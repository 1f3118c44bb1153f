/*
 * Backend stand-in: getPOISearch?lng&lat&distance[&imei] answers the other cars whose last position (table
 * "positions"; a time "HH:mm:ss" means today) lies within distance km of the point.
 */
package info.tracker.example;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class GetPOISearch {

	public static String answer(Map<String, String> q) throws Exception {
		double lat = Double.parseDouble(q.get("lat")), lng = Double.parseDouble(q.get("lng"));
		String today = new SimpleDateFormat("yyyy-MM-dd ").format(new Date());
		Map<String, JSONObject> last = new LinkedHashMap<String, JSONObject>();
		JSONArray rows = Backend.table("positions");
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			String time = row.getString("time").length() == 8 ? today + row.getString("time") : row.getString("time");
			JSONObject car = last.get(row.getString("imei"));
			if (car == null || car.getString("gps_time").compareTo(time) <= 0) {
				last.put(row.getString("imei"), new JSONObject().put("imei", row.getString("imei")).put("name", row.optString("name", row.getString("imei")))
						.put("lat", row.get("lat")).put("lng", row.get("lng")).put("gps_time", time).put("course", row.get("course")).put("speed", row.get("speed")));
			}
		}
		JSONArray cars = new JSONArray();
		for (JSONObject car : last.values()) {
			// 球面距离 (km)
			double dLat = Math.toRadians(car.getDouble("lat") - lat), dLng = Math.toRadians(car.getDouble("lng") - lng);
			double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(car.getDouble("lat"))) * Math.pow(Math.sin(dLng / 2), 2);
			if (!car.getString("imei").equals(q.get("imei")) && 6371 * 2 * Math.asin(Math.sqrt(a)) <= Double.parseDouble(q.get("distance"))) {
				cars.put(car);
			}
		}
		return new JSONObject().put("ret", 0).put("data", cars).toString();
	}
}

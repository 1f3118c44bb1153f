/*
 * Backend stand-in: getVoice?lng&lat&distance answers {"stauts":"0","address":...} with the nearest alert point
 * (table "voicepoints") within distance km of the point, or {"stauts":"1"} when there is none.
 */
package info.tracker.example;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

public class GetVoice {

	public static String answer(Map<String, String> q) throws Exception {
		double lat = Double.parseDouble(q.get("lat")), lng = Double.parseDouble(q.get("lng"));
		double best = Double.parseDouble(q.get("distance"));
		JSONObject nearest = null;
		JSONArray rows = Backend.table("voicepoints");
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			// 球面距离 (km)
			double dLat = Math.toRadians(row.getDouble("lat") - lat), dLng = Math.toRadians(row.getDouble("lng") - lng);
			double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(row.getDouble("lat"))) * Math.pow(Math.sin(dLng / 2), 2);
			double km = 6371 * 2 * Math.asin(Math.sqrt(a));
			if (km <= best) {
				best = km;
				nearest = row;
			}
		}
		return nearest == null ? new JSONObject().put("stauts", "1").toString()
				: new JSONObject().put("stauts", "0").put("address", nearest.getString("address")).toString();
	}
}

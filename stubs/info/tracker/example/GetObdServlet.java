/*
 * Backend stand-in: getObdServlet?method=getObdScore&imei= scores today's driving: 100, less 5 for each position
 * uploaded today faster than 60 km/h.
 */
package info.tracker.example;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

public class GetObdServlet {

	public static String answer(Map<String, String> q) throws Exception {
		JSONArray track = GetGpsServlet.today(q.get("imei")).getJSONArray("data");
		int score = 100;
		for (int i = 0; i < track.length(); i++) {
			if (track.getJSONObject(i).getDouble("speed") > 60) {
				score -= 5;
			}
		}
		return new JSONObject().put("score", String.valueOf(Math.max(score, 0))).toString();
	}
}

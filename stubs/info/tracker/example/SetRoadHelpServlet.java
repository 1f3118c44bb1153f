/* Backend stand-in: setRoadHelpServlet stores a request for help (table "roadhelps"); status "1" without phone or location. */
package info.tracker.example;

import org.json.JSONObject;

import java.util.Map;

public class SetRoadHelpServlet {

	public static String answer(Map<String, String> q) throws Exception {
		for (String key : new String[] { "phone", "bdLng", "bdLat" }) {
			if (q.get(key) == null || q.get(key).length() == 0) {
				return new JSONObject().put("status", "1").toString();
			}
		}
		Backend.table("roadhelps").put(new JSONObject(q));
		return new JSONObject().put("status", "200").toString();
	}
}

/* Backend stand-in: setMainTainServlet stores a maintenance booking (table "maintains"); status "1" for an unknown netId. */
package info.tracker.example;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

public class SetMainTainServlet {

	public static String answer(Map<String, String> q) throws Exception {
		JSONArray shops = Backend.table("shops");
		for (int i = 0; i < shops.length(); i++) {
			if (shops.getJSONObject(i).getString("netId").equals(q.get("netId"))) {
				Backend.table("maintains").put(new JSONObject(q));
				return new JSONObject().put("status", "200").toString();
			}
		}
		return new JSONObject().put("status", "1").toString();
	}
}

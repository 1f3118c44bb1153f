/* Backend stand-in: getDictServlet answers the values of the dictionary code= (table "dicts", rows {code, value}). */
package info.tracker.example;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

public class GetDictServlet {

	public static String answer(Map<String, String> q) throws Exception {
		JSONArray data = new JSONArray();
		JSONArray dicts = Backend.table("dicts");
		for (int i = 0; i < dicts.length(); i++) {
			JSONObject row = dicts.getJSONObject(i);
			if (row.getString("code").equals(q.get("code"))) {
				data.put(new JSONObject().put("value", row.getString("value")));
			}
		}
		return new JSONObject().put("status", 0).put("data", data).toString();
	}
}

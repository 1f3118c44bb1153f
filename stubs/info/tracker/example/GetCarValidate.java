/*
 * Backend stand-in: GetCarValidate. method=certificate&imei= answers status 200 while the imei is not certified, 201
 * once it is; method=validate&imei=&phone= certifies the imei (table "validated") when GetPhoneServlet issued the phone
 * a code (200), else 2001.
 */
package info.tracker.example;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

public class GetCarValidate {

	public static String answer(Map<String, String> q) throws Exception {
		String imei = q.get("imei");
		JSONArray validated = Backend.table("validated");
		if ("validate".equals(q.get("method"))) {
			if (!GetPhoneServlet.issued(q.get("phone"))) {
				return new JSONObject().put("status", "2001").toString();
			}
			validated.put(new JSONObject().put("imei", imei).put("phone", q.get("phone")));
			return new JSONObject().put("status", "200").toString();
		}
		for (int i = 0; i < validated.length(); i++) {
			if (validated.getJSONObject(i).getString("imei").equals(imei)) {
				return new JSONObject().put("status", "201").toString();
			}
		}
		return new JSONObject().put("status", "200").toString();
	}
}

/*
 * Backend stand-in: setInsureServlet. type=W stores the car of the imei (table "cars"),
 * type=S stores a quote request (table "quotes"); a missing required field answers status "1".
 */
package info.tracker.example;

import org.json.JSONObject;

import java.util.Map;

public class SetInsureServlet {

	public static String answer(Map<String, String> q) throws Exception {
		String[] required = "W".equals(q.get("type")) ? new String[] { "carName", "carNum", "engineNum" }
				: new String[] { "area", "carName", "carPhone" };
		for (String field : required) {
			if (q.get(field) == null || q.get(field).trim().length() == 0) {
				return new JSONObject().put("status", "1").put("msg", field).toString();
			}
		}
		Backend.table("W".equals(q.get("type")) ? "cars" : "quotes").put(new JSONObject(q));
		return new JSONObject().put("status", "200").toString();
	}
}

/*
 * Backend stand-in: setObdServlet?method=setObd keeps the upload as a position of the imei (table "positions"):
 * obdData starts with the time and carries the speed as its seventh field and today's mileage as its tenth, longlat
 * is "lng,lat".
 */
package info.tracker.example;

import org.json.JSONObject;

import java.util.Map;

public class SetObdServlet {

	public static String answer(Map<String, String> q) throws Exception {
		String[] obd = q.get("obdData").split(",");
		String[] longlat = q.get("longlat").split(",");
		Backend.table("positions").put(new JSONObject().put("imei", q.get("imei"))
				.put("lat", Double.parseDouble(longlat[1])).put("lng", Double.parseDouble(longlat[0]))
				.put("speed", Double.parseDouble(obd[6])).put("course", 0).put("time", obd[0])
				.put("mileage", Double.parseDouble(obd[9])));
		return new JSONObject().put("status", "200").toString();
	}
}

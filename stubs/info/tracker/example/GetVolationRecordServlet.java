/*
 * Backend stand-in: getVolationRecordServlet (carnum, city, engineno, frameno, prefix) answers the car's violation
 * records in that city (table "violations": cars with their records). Status "0" with volationRecord, "1" none for a
 * known car (in "violations" or in "cars" of setInsureServlet), "3" unknown car, "2" a city not in table "bureaus".
 */
package info.tracker.example;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

public class GetVolationRecordServlet {

	public static String answer(Map<String, String> q) throws Exception {
		String city = q.get("city");
		boolean served = false;
		for (int i = 0; i < Backend.table("bureaus").length(); i++) {
			served |= Backend.table("bureaus").getString(i).equals(city);
		}
		if (!served) {
			return new JSONObject().put("status", "2").toString();
		}
		boolean known = false;
		JSONArray records = new JSONArray();
		JSONArray cars = Backend.table("violations");
		for (int i = 0; i < cars.length(); i++) {
			JSONObject car = cars.getJSONObject(i);
			if (car.getString("prefix").equals(q.get("prefix")) && same(car.getString("carnum"), car.getString("engineno"), car.getString("frameno"), q)) {
				known = true;
				JSONArray rows = car.getJSONArray("records");
				for (int j = 0; j < rows.length(); j++) {
					if (rows.getJSONObject(j).getString("city").equals(city)) {
						records.put(rows.getJSONObject(j));
					}
				}
			}
		}
		JSONArray insured = Backend.table("cars");
		for (int i = 0; i < insured.length(); i++) {
			JSONObject car = insured.getJSONObject(i);
			known |= same(car.optString("carNum"), car.optString("engineNum"), car.optString("bCarNum"), q);
		}
		if (!known) {
			return new JSONObject().put("status", "3").toString();
		}
		return new JSONObject().put("status", records.length() > 0 ? "0" : "1").put("volationRecord", records).toString();
	}

	private static boolean same(String carnum, String engineno, String frameno, Map<String, String> q) {
		return carnum.equalsIgnoreCase(q.get("carnum")) && engineno.equals(q.get("engineno")) && frameno.equals(q.get("frameno"));
	}
}

/* Backend stand-in: the weather host's point?lng&lat, answering the weather of the nearest seed city (table "weather"). */
package info.tracker.example;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import org.json.JSONObject;

import java.util.Map;

public class Point {

	public static String answer(Map<String, String> q) throws Exception {
		LatLng point = new LatLng(Double.parseDouble(q.get("lat")), Double.parseDouble(q.get("lng")));
		JSONObject nearest = null;
		for (int i = 0; i < Backend.table("weather").length(); i++) {
			JSONObject city = Backend.table("weather").getJSONObject(i);
			if (nearest == null || DistanceUtil.getDistance(point, new LatLng(city.getDouble("lat"), city.getDouble("lng")))
					< DistanceUtil.getDistance(point, new LatLng(nearest.getDouble("lat"), nearest.getDouble("lng")))) {
				nearest = city;
			}
		}
		JSONObject f1 = new JSONObject().put("day_weather", nearest.get("day_weather"))
				.put("day_weather_pic", nearest.get("day_weather_pic"))
				.put("day_air_temperature", nearest.get("day_air_temperature"))
				.put("index", new JSONObject().put("wash_car", new JSONObject().put("title", nearest.get("wash_car"))));
		return new JSONObject().put("showapi_res_body", new JSONObject().put("f1", f1)).toString();
	}
}

/* Backend stand-in: getGpsServlet?method=todayMileage&imei= answers the km driven today along the imei's positions. */
package info.tracker.example;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class GetGpsServlet {

	public static String answer(Map<String, String> q) throws Exception {
		return new JSONObject().put("mileage", today(q.get("imei")).getString("totalMilage")).toString();
	}

	/** 该 imei 今天的轨迹（getLocusServlet 的回答） */
	static JSONObject today(String imei) throws Exception {
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		Map<String, String> range = new HashMap<String, String>();
		range.put("imei", imei);
		range.put("startTime", today + " 00:00:00");
		range.put("endTime", today + " 23:59:59");
		return new JSONObject(GetLocusServlet.answer(range));
	}
}

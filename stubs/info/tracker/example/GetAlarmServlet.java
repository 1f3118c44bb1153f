/*
 * Backend stand-in: getAlarmServlet?method=alarm&imei&alarmStartTime&alarmEndTime[&alarmName] answers the alarms of
 * that imei inside the time range (table "alarms"); a row's "minutesAgo" becomes its alarmDateTime when first asked.
 */
package info.tracker.example;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class GetAlarmServlet {

	public static String answer(Map<String, String> q) throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date start = f.parse(q.get("alarmStartTime"));
		Date end = f.parse(q.get("alarmEndTime"));
		JSONArray rows = Backend.table("alarms");
		JSONArray alarms = new JSONArray();
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			if (row.has("minutesAgo")) {
				row.put("alarmDateTime", f.format(new Date(System.currentTimeMillis() - row.getLong("minutesAgo") * 60000))).remove("minutesAgo");
			}
			Date time = f.parse(row.getString("alarmDateTime"));
			if (row.getString("imei").equals(q.get("imei")) && !time.before(start) && !time.after(end)
					&& (q.get("alarmName") == null || q.get("alarmName").equals(row.getString("alarmName")))) {
				alarms.put(row);
			}
		}
		return new JSONObject().put("alarm", alarms).toString();
	}
}

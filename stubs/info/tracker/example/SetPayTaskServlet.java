/*
 * Backend stand-in: setPayTaskServlet. detailCode=login records a login of the imei on that date; reward=Y claims
 * the reward of task detailCode (once: an unknown or already claimed task answers status "1"). Table "paylogs".
 */
package info.tracker.example;

import org.json.JSONObject;

import java.time.LocalDate;
import java.util.Map;

public class SetPayTaskServlet {

	public static String answer(Map<String, String> q) throws Exception {
		String imei = q.get("imei");
		String code = q.get("detailCode");
		boolean claim = "Y".equals(q.get("reward"));
		if (imei == null || (claim ? GetPayTaskServlet.task(code) == null || GetPayTaskServlet.claimed(imei, code) : !"login".equals(code))) {
			return new JSONObject().put("status", "1").toString();
		}
		String date = q.containsKey("date") ? q.get("date") : LocalDate.now().toString();
		Backend.table("paylogs").put(new JSONObject().put("imei", imei).put("detailCode", code).put("reward", claim ? "Y" : "N").put("date", date));
		return new JSONObject().put("status", "0").toString();
	}
}

/*
 * Backend stand-in: getPayTaskServlet. method=points: the imei's seed balance (table "paypoints") plus the rewards
 * it claimed, less the scores of its gift exchanges (table "exchanges", GetExchangeServlet);
 * method=query&code=login: the distinct days it logged in; method=task&code=: the tasks of that code
 * (table "paytasks") flagged Y, or R once claimed. Logins and claims are in table "paylogs" (SetPayTaskServlet).
 */
package info.tracker.example;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GetPayTaskServlet {

	public static String answer(Map<String, String> q) throws Exception {
		String imei = q.get("imei");
		JSONArray logs = Backend.table("paylogs");
		JSONObject answer = new JSONObject().put("status", "0");
		if ("points".equals(q.get("method"))) {
			return answer.put("points", String.valueOf(points(imei))).toString();
		}
		if ("query".equals(q.get("method")) && "login".equals(q.get("code"))) {
			Set<String> days = new HashSet<String>();
			for (int i = 0; i < logs.length(); i++) {
				JSONObject log = logs.getJSONObject(i);
				if (log.getString("imei").equals(imei) && "login".equals(log.getString("detailCode"))) {
					days.add(log.getString("date"));
				}
			}
			return answer.put("count", String.valueOf(days.size())).toString();
		}
		if ("task".equals(q.get("method"))) {
			JSONArray data = new JSONArray();
			JSONArray tasks = Backend.table("paytasks");
			for (int i = 0; i < tasks.length(); i++) {
				JSONObject task = tasks.getJSONObject(i);
				if (task.getString("code").equals(q.get("code"))) {
					data.put(new JSONObject(task.toString()).put("flag", claimed(imei, task.getString("detailCode")) ? "R" : "Y"));
				}
			}
			return answer.put("data", data).toString();
		}
		return new JSONObject().put("status", "1").toString();
	}

	/** 该 imei 的积分：种子余额加上领取的奖励，减去兑换礼品花掉的积分 */
	static int points(String imei) throws Exception {
		int points = 0;
		for (int i = 0; i < Backend.table("paypoints").length(); i++) {
			JSONObject row = Backend.table("paypoints").getJSONObject(i);
			points += row.getString("imei").equals(imei) ? row.getInt("points") : 0;
		}
		JSONArray logs = Backend.table("paylogs");
		for (int i = 0; i < logs.length(); i++) {
			JSONObject log = logs.getJSONObject(i);
			points += log.getString("imei").equals(imei) && "Y".equals(log.getString("reward")) ? task(log.getString("detailCode")).getInt("payIntegral") : 0;
		}
		JSONArray exchanges = Backend.table("exchanges");
		for (int i = 0; i < exchanges.length(); i++) {
			points -= exchanges.getJSONObject(i).getString("imei").equals(imei) ? exchanges.getJSONObject(i).getInt("prodScore") : 0;
		}
		return points;
	}

	/** 按任务编号找任务，没有则为 null */
	static JSONObject task(String detailCode) throws Exception {
		JSONArray tasks = Backend.table("paytasks");
		for (int i = 0; i < tasks.length(); i++) {
			if (tasks.getJSONObject(i).getString("detailCode").equals(detailCode)) {
				return tasks.getJSONObject(i);
			}
		}
		return null;
	}

	/** 该 imei 是否已领取这项任务的奖励 */
	static boolean claimed(String imei, String detailCode) throws Exception {
		JSONArray logs = Backend.table("paylogs");
		for (int i = 0; i < logs.length(); i++) {
			JSONObject log = logs.getJSONObject(i);
			if (log.getString("imei").equals(imei) && log.getString("detailCode").equals(detailCode) && "Y".equals(log.getString("reward"))) {
				return true;
			}
		}
		return false;
	}
}

/*
 * Backend stand-in: postionServlet, the imei's fence (table "fences"). method=trust arms it, method=cancel disarms it
 * (both refused when the imei has no fence), method=save stores the corners sent by the fence editor.
 */
package info.tracker.example;

import org.json.JSONObject;

import java.util.Map;

public class PostionServlet {

	public static String answer(Map<String, String> q) throws Exception {
		JSONObject fence = GetRailServlet.fence(q.get("imei"));
		if ("save".equals(q.get("method"))) {
			if (q.get("raillnglat") == null || q.get("raillnglat").split(",").length < 3) {
				return reply("500", "围栏至少要有三个顶点");
			}
			if (fence == null) {
				fence = new JSONObject().put("imei", q.get("imei")).put("trust", "0");
				Backend.table("fences").put(fence);
			}
			fence.put("raillnglat", q.get("raillnglat")).put("railName", q.get("railName")).put("railType", q.get("railType"))
					.put("maxSpeed", q.get("maxSpeed"));
			return reply("200", "围栏已保存");
		}
		if (fence == null) {
			return reply("500", "还没有设置围栏");
		}
		boolean trust = "trust".equals(q.get("method"));
		fence.put("trust", trust ? "1" : "0");
		return reply("200", trust ? "设防成功" : "撤防成功");
	}

	private static String reply(String status, String msg) throws Exception {
		return new JSONObject().put("status", status).put("msg", msg).toString();
	}
}

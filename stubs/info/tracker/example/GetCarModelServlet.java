/*
 * Backend stand-in: getCarModelServlet. method=carModel&carCode=<letter> answers the brands of that letter
 * (table "carbrands"); method=carModelDetail&carId= answers that brand's models grouped by carType (table
 * "carmodels"). Status "0", or "1" when nothing is found.
 */
package info.tracker.example;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

public class GetCarModelServlet {

	public static String answer(Map<String, String> q) throws Exception {
		JSONArray data = new JSONArray();
		if ("carModel".equals(q.get("method"))) {
			JSONArray brands = Backend.table("carbrands");
			for (int i = 0; i < brands.length(); i++) {
				if (brands.getJSONObject(i).getString("carCode").equals(q.get("carCode"))) {
					data.put(brands.getJSONObject(i));
				}
			}
		} else if ("carModelDetail".equals(q.get("method"))) {
			JSONArray models = Backend.table("carmodels");
			JSONObject group = null;
			for (int i = 0; i < models.length(); i++) {
				JSONObject model = models.getJSONObject(i);
				if (!model.getString("carId").equals(q.get("carId"))) {
					continue;
				}
				// 同一车型分类的车型相邻排列
				if (group == null || !group.getString("carType").equals(model.getString("carType"))) {
					group = new JSONObject().put("carType", model.getString("carType")).put("carDetail", new JSONArray());
					data.put(group);
				}
				group.getJSONArray("carDetail").put(model);
			}
		}
		return new JSONObject().put("status", data.length() > 0 ? "0" : "1").put("data", data).toString();
	}
}

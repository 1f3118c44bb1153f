/* Backend stand-in: GetPhoneServlet?phone= makes an SMS code for the phone and keeps it (table "codes"). */
package info.tracker.example;

import org.json.JSONObject;

import java.util.Map;
import java.util.Random;

public class GetPhoneServlet {

	public static String answer(Map<String, String> q) throws Exception {
		String phone = q.get("phone");
		if (phone == null || !phone.matches("1\\d{10}")) {
			return new JSONObject().put("status", "1").toString();
		}
		String code = String.valueOf(100000 + new Random().nextInt(900000));
		Backend.table("codes").put(new JSONObject().put("phone", phone).put("validCode", code));
		return new JSONObject().put("status", "0").put("validCode", code).toString();
	}

	/** 该手机号是否已取得验证码 */
	static boolean issued(String phone) throws Exception {
		for (int i = 0; i < Backend.table("codes").length(); i++) {
			if (Backend.table("codes").getJSONObject(i).getString("phone").equals(phone)) {
				return true;
			}
		}
		return false;
	}
}

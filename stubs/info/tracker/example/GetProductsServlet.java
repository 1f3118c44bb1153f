/*
 * Backend stand-in: getProductsServlet. The gifts that coins buy (table "products"), pictures in stubs/seed/files.
 */
package info.tracker.example;

import org.json.JSONObject;

import java.util.Map;

public class GetProductsServlet {

	public static String answer(Map<String, String> q) throws Exception {
		return new JSONObject().put("ret", 0).put("data", Backend.table("products")).toString();
	}
}

/* Backend stand-in: the update host's gps/version.jsp, the list of published versions (table "versions"). */
package info.tracker.example;

import java.util.Map;

public class Version {

	public static String answer(Map<String, String> q) {
		return Backend.table("versions").toString();
	}
}

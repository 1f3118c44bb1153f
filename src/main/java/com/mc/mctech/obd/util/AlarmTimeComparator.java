package com.mc.mctech.obd.util;

import java.util.Comparator;

import org.json.JSONObject;

/**
 * 报警或违章记录按时间从早到晚的比较（时间格式 yyyy-MM-dd HH:mm:ss）
 */
public class AlarmTimeComparator implements Comparator<JSONObject> {

	@Override
	public int compare(JSONObject o1, JSONObject o2) {
		return time(o1).compareTo(time(o2));
	}

	// 报警记录的时间在 alarmDateTime，违章记录的在 time
	private String time(JSONObject o) {
		return o.optString("alarmDateTime", o.optString("time"));
	}
}

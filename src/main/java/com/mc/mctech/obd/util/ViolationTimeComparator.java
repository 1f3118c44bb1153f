/*
 * Parses each record's time string with the Date(String) constructor and compares the millisecond
 * values, returning -1, 0 or 1.
 */
package com.mc.mctech.obd.util;

import com.mc.mctech.obd.model.PeccancyMobel;

import java.util.Comparator;
import java.util.Date;

/**
 * 按时间从早到晚的比较
 * 
 */
public class ViolationTimeComparator implements Comparator<PeccancyMobel> {

	@Override
	public int compare(PeccancyMobel s1, PeccancyMobel s2) {
		String time1 = s1.getTime();
		String time2 = s2.getTime();
		Date date1 = new Date(time1);
		Date date2 = new Date(time2);
		return (date1.getTime() > date2.getTime() ? 1 : (date1.getTime() < date2
				.getTime() ? -1 : 0));
	}
}

package com.mc.mctech.obd.view;

import java.util.Date;

/**
 * 选定时间段后的回调
 */
public interface DateRangeListener {
	void onDateRangeSet(Date startDate, Date endDate);
}

package com.mc.mctech.obd.view;

/**
 * 选定报警筛选条件后的回调
 */
public interface ReportFilterListener {
	void onReportFilterSet(String key, String value);
}

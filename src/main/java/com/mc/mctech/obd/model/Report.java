package com.mc.mctech.obd.model;

/**
 * 报警信息对象
 */
public class Report {
	public String address;
	public String alarmDateTime;
	public String alarmName;
	public String carCode;
	public String lat;
	public String lng;

	public Report(String address, String alarmDateTime, String alarmName,
			String carCode, String lat, String lng) {
		this.address = address;
		this.alarmDateTime = alarmDateTime;
		this.alarmName = alarmName;
		this.carCode = carCode;
		this.lat = lat;
		this.lng = lng;
	}
}

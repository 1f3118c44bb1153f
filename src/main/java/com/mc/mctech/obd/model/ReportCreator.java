/*
 * Rebuilds a TaskReport from a Parcel through the raw Creator methods.
 */
package com.mc.mctech.obd.model;

import android.os.Parcel;
import android.os.Parcelable;

class ReportCreator implements Parcelable.Creator {
	/**
	 * Only six string fields are read, in this order; every other TaskReport field stays null on
	 * the result.
	 */
	public TaskReport readReport(Parcel parcel){
		TaskReport report=new TaskReport();
		report.setTaskId(parcel.readString());
		report.setTaskTitle(parcel.readString());
		report.setUserId(parcel.readString());
		report.setTaskOwner(parcel.readString());
		report.setBeginTime(parcel.readString());
		report.setEndTime(parcel.readString());
		return report;
	}
	public TaskReport[] newReportArray(int size) {
	return new TaskReport[size];
	}
	@Override
	public Object createFromParcel(Parcel source) {
		return readReport(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newReportArray(size);
	}
	
}

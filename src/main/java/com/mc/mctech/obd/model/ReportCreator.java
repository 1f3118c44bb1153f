package com.mc.mctech.obd.model;

import android.os.Parcel;
import android.os.Parcelable;

class ReportCreator implements Parcelable.Creator {
	public TaskReport readReport(Parcel parcel){
		TaskReport report=new TaskReport();
		report.setOrderNo(parcel.readString());
		report.setPlateNo(parcel.readString());
		report.setCarType(parcel.readString());
		report.setDate(parcel.readString());
		report.setTime(parcel.readString());
		report.setLocation(parcel.readString());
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

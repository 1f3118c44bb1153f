package com.mc.mctech.obd.model;

import android.os.Parcel;
import android.os.Parcelable;

class ReportCreator implements Parcelable.Creator {
	public Report2 readReport(Parcel parcel){
		Report2 report=new Report2();
		report.setOrderNo(parcel.readString());
		report.setPlateNo(parcel.readString());
		report.setCarType(parcel.readString());
		report.setDate(parcel.readString());
		report.setTime(parcel.readString());
		report.setLocation(parcel.readString());
		return report;
	}
	public Report2[] newReportArray(int size) {
	return new Report2[size];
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

package com.mc.mctech.obd.model;

import android.os.Parcel;
import android.os.Parcelable;

class ReportCreator implements Parcelable.Creator {
	public Report readReport(Parcel parcel){
		Report report=new Report();
		report.orderNo=parcel.readString();
		report.plateNo=parcel.readString();
		report.carType=parcel.readString();
		report.date=parcel.readString();
		report.time=parcel.readString();
		report.location=parcel.readString();
		return report;
	}
	public Report[] newReportArray(int size) {
	return new Report[size];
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

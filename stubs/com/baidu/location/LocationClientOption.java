/* Stand-in for Baidu Location SDK's LocationClientOption: coordinate type, scan span (ms), address and GPS flags. */
package com.baidu.location;

public class LocationClientOption {
	String coorType = "gcj02";
	int scanSpan;
	boolean isNeedAddress;
	boolean openGps;

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setIsNeedAddress(boolean isNeedAddress) {
		this.isNeedAddress = isNeedAddress;
	}

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}
}

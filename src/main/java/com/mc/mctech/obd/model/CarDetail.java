/*
 * Plain bean that holds one car model's display name and the path of its picture, read and written
 * through accessors.
 */
package com.mc.mctech.obd.model;

public class CarDetail {
	private String carName;// 车型名字
	private String carPath;// 车型图片的路径
	public String getCarName() {
		return carName;
	}
	public void setCarName(String carName) {
		this.carName = carName;
	}
	public String getCarPath() {
		return carPath;
	}
	public void setCarPath(String carPath) {
		this.carPath = carPath;
	}
	
	
}

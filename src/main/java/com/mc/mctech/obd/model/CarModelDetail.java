/*
 * Groups a car type label with the CarDetail entries filed under it.
 */
package com.mc.mctech.obd.model;

import java.util.List;

public class CarModelDetail {
	private String mCarType;// 车型分类
	private List<CarDetail> mList;// 装载此品牌车型性质的所有车型

	/**
	 * Both values are stored as given; the list is not copied, so the caller and this object share
	 * one list.
	 */
	public CarModelDetail(String type, List<CarDetail> list) {
		super();
		this.mCarType = type;
		this.mList = list;
	}

	public String getCarType() {
		return mCarType;
	}

	public void setCarType(String carType) {
		this.mCarType = carType;
	}

	public List<CarDetail> getmList() {
		return mList;
	}

	public void setmList(List<CarDetail> mList) {
		this.mList = mList;
	}

}

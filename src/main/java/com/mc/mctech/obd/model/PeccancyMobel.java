package com.mc.mctech.obd.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 违章记录
 * */
public class PeccancyMobel implements Parcelable {
	public static final Parcelable.Creator CREATOR = new PeccancyMobelCreator();
	String vin;
	String engineNumber;
	String brand;
	String model;
	String color;
	String ownerName;
	String phone;
	String score;//扣分
	String id;
	String content;
	String time;
	String price;//罚款
	String legalnum;
	String address;

	public PeccancyMobel() {
	}

	public PeccancyMobel(String score, String id, String content, String time, String price, String legalnum, String address) {
		this.score = score;
		this.id = id;
		this.content = content;
		this.time = time;
		this.price = price;
		this.legalnum = legalnum;
		this.address = address;
	}

	public String getScore() {
		return score;
	}
	public String getMark() {
		return score;
	}
	public String getContent() {
		return content;
	}
	public String getTime() {
		return time;
	}
	public String getPrice() {
		return price;
	}
	public String getFine() {
		return price;
	}
	public String getAddress() {
		return address;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(vin);
		dest.writeString(engineNumber);
		dest.writeString(brand);
		dest.writeString(model);
		dest.writeString(color);
		dest.writeString(ownerName);
		dest.writeString(phone);
		dest.writeString(score);
		dest.writeString(id);
		dest.writeString(content);
		dest.writeString(time);
		dest.writeString(price);
		dest.writeString(legalnum);
		dest.writeString(address);
	}
}

/*
 * Rebuilds PeccancyMobel objects from a Parcel for Android's Parcelable mechanism; the raw Creator
 * methods delegate to the typed helpers below.
 */
package com.mc.mctech.obd.model;

import android.os.Parcel;
import android.os.Parcelable;

class PeccancyMobelCreator implements Parcelable.Creator {
	/**
	 * Fields are read in a fixed order, which must match the order in which they were written;
	 * reading one out of place shifts every later field.
	 */
	public PeccancyMobel readPeccancyMobel(Parcel parcel){
		PeccancyMobel car=new PeccancyMobel();
		car.vin=parcel.readString();
		car.engineNumber=parcel.readString();
		car.brand=parcel.readString();
		car.model=parcel.readString();
		car.color=parcel.readString();
		car.ownerName=parcel.readString();
		car.phone=parcel.readString();
		car.score=parcel.readString();
		car.id=parcel.readString();
		car.content=parcel.readString();
		car.time=parcel.readString();
		car.price=parcel.readString();
		car.legalnum=parcel.readString();
		car.address=parcel.readString();
		return car;
	}
	public PeccancyMobel[] newPeccancyMobelArray(int size) {
	return new PeccancyMobel[size];
	}
	@Override
	public Object createFromParcel(Parcel source) {
		return readPeccancyMobel(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newPeccancyMobelArray(size);
	}
	
}

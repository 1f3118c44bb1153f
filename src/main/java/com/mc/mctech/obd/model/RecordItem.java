package com.mc.mctech.obd.model;

import android.graphics.Bitmap;

public class RecordItem {
	private int count;
	private String label;
	private Bitmap image;
	private String name;
	private int type;
	private String date;
	private String code;
	
	public RecordItem(int type,String coding,String name,String date){
	this.type=type;
	this.name=coding;
	this.code=name;
	this.date=date;
	}
	

	public String getLabel() {
		return label;
	}

	
	public void setCount(int count) {
		this.count = count;
	}


	public void setImage(Bitmap image) {
		this.image = image;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getCount() {
		return count;
	}

	public Bitmap getImage() {
		return image;
	}
	public int getType() {
		return type;
	}


	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}
	public String getDate() {
		return date;
	}
}

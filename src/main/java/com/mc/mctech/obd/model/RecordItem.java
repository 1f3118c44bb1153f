/*
 * Holds one record entry: type, code, name and image path are fixed at construction, while count,
 * label and a decoded Bitmap can be set later.
 */
package com.mc.mctech.obd.model;

import android.graphics.Bitmap;

public class RecordItem {
	private int count;
	private String label;
	private Bitmap image;
	private String code;
	private int type;
	private String imagePath;
	private String name;
	
	/**
	 * No setters exist for these four fields, so they cannot change after construction.
	 */
	public RecordItem(int type,String code,String name,String imagePath){
	this.type=type;
	this.code=code;
	this.name=name;
	this.imagePath=imagePath;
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


	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
	public String getImagePath() {
		return imagePath;
	}
}

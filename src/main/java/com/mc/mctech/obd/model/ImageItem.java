/*
 * Plain holder pairing a bitmap with a title and subtitle; each field starts null and changes only
 * through its setter.
 */
package com.mc.mctech.obd.model;

import android.graphics.Bitmap;

public class ImageItem {
	private Bitmap image;
	private String title;
	private String subtitle;
	
	public Bitmap getImage() {
		return image;
	}
	public void setImage(Bitmap image) {
		this.image = image;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public String getSubtitle() {
		return subtitle;
	}
}

/*
 * Data holder for one gift entry. It keeps the id, name, image URL, coin amount and expiry date as
 * strings, plus an integer count. It can be filled in one step through the full constructor, or
 * built empty and then set field by field.
 */
package com.mc.mctech.obd.model;

public class GiftModel {
	private String id;
	private String name;
	private String imgurl;
	/**
	 * Kept as text, so callers must parse it before doing any arithmetic with it.
	 */
	private String coinNum;
	private String exprieddate;
	private int count;
	/**
	 * Leaves every string field null and count at 0 until the setters run.
	 */
	public GiftModel() {
	}
	public GiftModel(String id, String name, String imgurl, String coinNum,
			String exprieddate, int count) {
		super();
		this.id = id;
		this.name = name;
		this.imgurl = imgurl;
		this.coinNum = coinNum;
		this.exprieddate = exprieddate;
		this.count = count;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getImgurl() {
		return imgurl;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
	public String getCoinNum() {
		return coinNum;
	}
	public void setCoinNum(String coinNum) {
		this.coinNum = coinNum;
	}
	public String getExprieddate() {
		return exprieddate;
	}
	public void setExprieddate(String exprieddate) {
		this.exprieddate = exprieddate;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	
}

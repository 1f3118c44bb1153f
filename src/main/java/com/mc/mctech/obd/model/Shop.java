/*
 * Serializable record of a repair and maintenance outlet, with every value kept as a string plus a
 * raw list of items. Because no serialVersionUID is declared, the JVM derives one from the class
 * shape, so changing the fields makes copies serialized earlier unreadable.
 */
package com.mc.mctech.obd.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 维修保养网点
 * */
public class Shop implements Serializable{
	private String id;
	private String name;
	private String regAddress;
	private String address;
	private String tel;
	/**
	 * Coordinates are strings; callers must parse them before doing any arithmetic.
	 */
	private String longitude;
	private String latitude;
	private String services;
	private String type;
	/**
	 * Serializing a Shop also serializes this list, so each element must itself be Serializable.
	 */
	private ArrayList items;
	
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}
	public ArrayList getItems() {
		return items;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void setRegAddress(String regAddress) {
		this.regAddress = regAddress;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getServices() {
		return services;
	}
	public void setServices(String services) {
		this.services = services;
	}
}

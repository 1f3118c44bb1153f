package com.mc.mctech.obd.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 违章机车机静态对象
 * */
public class Shop implements Serializable{
	private String vin;
	private String engineNumber;
	private String brand;//品牌
	private String model;//型号
	private String color;
	private String ownerName;
	private String phone;
	private String address;
	private String plateNumber;//车牌
	private ArrayList violations;
	
	public String getPlateNumber() {
		return plateNumber;
	}
	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public void setViolations(ArrayList violations) {
		this.violations = violations;
	}
	public ArrayList getViolations() {
		return violations;
	}
	public void setVin(String vin) {
		this.vin = vin;
	}
	public String getVin() {
		return vin;
	}
	public void setEngineNumber(String engineNumber) {
		this.engineNumber = engineNumber;
	}
	public String getEngineNumber() {
		return engineNumber;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public String getOwnerName() {
		return ownerName;
	}
	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
}

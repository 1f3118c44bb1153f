package com.mc.mctech.obd.model;

import java.io.Serializable;

/**
 * 违章详情信息对象
 * 
 */
public class TaskReport implements Serializable {
	private String orderNo;
	private String plateNo;
	private String carType;
	private String date;
	private String time;
	private String location;
	private String status;
	private String fine;
	private String remark;
	private String points;
	private String deadline;
	private String amount;
	private String handler;
	private String payStatus;
	private String phone;
	private String name;
	private String idCard;
	private String city;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getPlateNo() {
		return plateNo;
	}

	public void setPlateNo(String plateNo) {
		this.plateNo = plateNo;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getStatus() {
		return status;
	}

	public void setFine(String fine) {
		this.fine = fine;
	}

	public String getRemark() {
		return remark;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public String getDeadline() {
		return deadline;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getAmount() {
		return amount;
	}

	public void setHandler(String handler) {
		this.handler = handler;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPhone() {
		return phone;
	}

	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}

	public String getName() {
		return name;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getCity() {
		return city;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public void setCity(String city) {
		this.city = city;
	}
}

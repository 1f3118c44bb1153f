/*
 * Serializable holder for a task, plan or visit record whose fields are all strings with plain
 * getters and setters. Times are kept as unparsed text, and no format is checked here. Since no
 * serialVersionUID is declared, the JVM computes one from the class shape, so adding, removing or
 * retyping a field makes older serialized copies fail to load.
 */
package com.mc.mctech.obd.model;

import java.io.Serializable;

/**
 * 任务（计划/拜访）信息对象
 * 
 */
public class TaskReport implements Serializable {
	/**
	 * These six fields are the only ones ReportCreator reads from a Parcel, in this order: taskId,
	 * taskTitle, userId, taskOwner, beginTime, endTime.
	 */
	private String taskId;
	private String taskTitle;
	private String userId;
	private String taskOwner;
	/**
	 * Begin and end times are free text; compare them only after parsing.
	 */
	private String beginTime;
	private String endTime;
	/**
	 * From here down, fields are never filled by ReportCreator, so a report rebuilt from a Parcel
	 * has them all null.
	 */
	private String address;
	private String startTime;
	private String linkmanId;
	private String overTime;
	private String linkman;
	private String customerId;
	private String planType;
	private String customerName;
	private String planStatus;
	private String visitSummary;
	private String visitItem;
	/**
	 * Stored exactly as given; this class does no joining or splitting of codes.
	 */
	private String visitCodes;

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getTaskTitle() {
		return taskTitle;
	}

	public void setTaskTitle(String taskTitle) {
		this.taskTitle = taskTitle;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getTaskOwner() {
		return taskOwner;
	}

	public void setTaskOwner(String taskOwner) {
		this.taskOwner = taskOwner;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getAddress() {
		return address;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getLinkmanId() {
		return linkmanId;
	}

	public void setOverTime(String overTime) {
		this.overTime = overTime;
	}

	public String getLinkman() {
		return linkman;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setLinkmanId(String linkmanId) {
		this.linkmanId = linkmanId;
	}

	public String getPlanStatus() {
		return planStatus;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public String getVisitSummary() {
		return visitSummary;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getVisitItem() {
		return visitItem;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getVisitCodes() {
		return visitCodes;
	}

	public void setPlanStatus(String planStatus) {
		this.planStatus = planStatus;
	}

	public void setVisitSummary(String visitSummary) {
		this.visitSummary = visitSummary;
	}

	public void setVisitItem(String visitItem) {
		this.visitItem = visitItem;
	}

	public void setVisitCodes(String visitCodes) {
		this.visitCodes = visitCodes;
	}
}

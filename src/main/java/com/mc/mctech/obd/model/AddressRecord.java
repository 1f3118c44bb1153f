package com.mc.mctech.obd.model;

public class AddressRecord {
	private String id;
	private String address;
	private String phoneNum;
	private String receiveName;

	public AddressRecord(String id, String address, String phoneNum, String receiveName) {
		this.id = id;
		this.address = address;
		this.phoneNum = phoneNum;
		this.receiveName = receiveName;
	}

	public String getId() {
		return id;
	}

	public String getAddress() {
		return address;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public String getReceiveName() {
		return receiveName;
	}
}

package com.mc.mctech.obd.model;

public class ContactInfo {
    private String title;
    private String address;
    private String phone;
    private String imageUrl;
    private String plate;
    private int  count;
    
	
	public ContactInfo(){}

	public ContactInfo(String title,String address,String phone,String plate,String imageUrl,int count){
		this.title=title;
		this.address=address;
		this.phone=phone;
		this.plate=plate;
		this.imageUrl=imageUrl;
		this.count=count;
	}

	public String getTitle() {
		return title;
	}

	public String getAddress() {
		return address;
	}

	public String getPhone() {
		return phone;
	}
	public String getPlate() {
		return plate;
	}
    
}

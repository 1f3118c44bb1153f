package com.mc.mctech.obd.model;

public class Gift {
    private String id;
    private String name;
    private String picPath;
    private String effectiveDate;
    private String score;
    private int  count;
    
	
	public Gift(){}

	public Gift(String id,String name,String picPath,String score,String effectiveDate,int count){
		this.id=id;
		this.name=name;
		this.picPath=picPath;
		this.score=score;
		this.effectiveDate=effectiveDate;
		this.count=count;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPicPath() {
		return picPath;
	}
	public String getScore() {
		return score;
	}
    
}

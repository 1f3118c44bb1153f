package com.mc.mctech.obd.util;

public class CarItem {
    public String name;
    public String id;
    public int status;
    /**车牌号**/
	public String carno;
    private String extraOne;
    private String extraTwo;
    private String extraThree;
    private String extraFour;
    private String extraFive;
    @Override
    public String toString() {
        return "CarItem{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", status=" + status +
                ", carno='" + carno + '\'' +
                '}';
    }

    public CarItem(String name, String id,
                   String extraOne,String extraTwo,
                   String extraThree,String extraFour,String extraFive) {
        this.name = name;
        this.id = id;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
        this.extraThree = extraThree;
        this.extraFour = extraFour;
        this.extraFive = extraFive;
    }
}

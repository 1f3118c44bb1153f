/*
 * Plain holder for one vehicle: its name, id, status, plate number and last GPS fix fields, all
 * strings except status. toString prints only the public identity fields and leaves out the
 * position fields.
 */
package com.mc.mctech.obd.util;

public class CarItem {
    public String name;
    public String id;
    public int status;
    /**车牌号**/
	public String carno;
    private String gpsTime;
    private String lat;
    private String lng;
    private String course;
    private String speed;
    @Override
    public String toString() {
        return "CarItem{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", status=" + status +
                ", carno='" + carno + '\'' +
                '}';
    }

    /**
     * status and carno are not set here; they keep their defaults, 0 and null, until assigned
     * directly.
     */
    public CarItem(String name, String id,
                   String gpsTime,String lat,
                   String lng,String course,String speed) {
        this.name = name;
        this.id = id;
        this.gpsTime = gpsTime;
        this.lat = lat;
        this.lng = lng;
        this.course = course;
        this.speed = speed;
    }
}

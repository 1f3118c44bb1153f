/*
 * Holds one reward entry's id, name, points and status, all as strings with plain getters and
 * setters.
 */
package com.mc.mctech.obd.adapter;

public class RewardItem {
    private String id;
    private String name;
    /**
     * Points are kept as text, so any arithmetic needs the caller to parse them first.
     */
    private String points;
    private String status;


    public String getName() {
        return this.name;
    }

    public void setName(String itemname) {
        this.name = itemname;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String itemid) {
        this.id = itemid;
    }

    public String getPoints() {
        return this.points;
    }

    public void setPoints(String itempoints) {
        this.points = itempoints;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String itemstatus) {
        this.status = itemstatus;
    }
}

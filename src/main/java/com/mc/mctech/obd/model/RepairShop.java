/*
 * Serializable record of one repair outlet. It holds an id, a name, two addresses, service text, a
 * phone number, two coordinate strings, an outlet type and a list of MaintainItem entries. Because
 * Java serialization writes the project list along with its elements, every item placed in that
 * list must also be serializable. Otherwise writing the object out fails.
 */
package com.mc.mctech.obd.model;

import java.io.Serializable;
import java.util.ArrayList;

public class RepairShop implements Serializable{
	/**
	 * Fixed stream version. Changing it makes instances serialized earlier fail to read back.
	 */
	private static final long serialVersionUID = 7223157871117509917L;
	private String netId;
	private String netName;
	private String regAddress;
	private String mgAddress;
	private String serveProj;

	private String netTel;

	/**
	 * Stored as a string, like bdLat, so callers must parse both values before any numeric use.
	 */
	private String bdLng;

	private String bdLat;

	private String netType;
	/**
	 * Declared as ArrayList rather than List. The setter stores the caller's list itself, so later
	 * changes to that list show up here.
	 */
	private ArrayList<MaintainItem> project;

	public String getNetType() {
		return netType;
	}

	public void setNetType(String netType) {
		this.netType = netType;
	}

	public ArrayList<MaintainItem> getProject() {
		return project;
	}

	public void setProject(ArrayList<MaintainItem> project) {
		this.project = project;
	}

	public String getNetId() {
		return netId;
	}

	public void setNetId(String netId) {
		this.netId = netId;
	}

	public String getNetName() {
		return netName;
	}

	public void setNetName(String netName) {
		this.netName = netName;
	}

	public String getRegAddress() {
		return regAddress;
	}

	public void setRegAddress(String regAddress) {
		this.regAddress = regAddress;
	}

	public String getMgAddress() {
		return mgAddress;
	}

	public void setMgAddress(String mgAddress) {
		this.mgAddress = mgAddress;
	}

	public String getNetTel() {
		return netTel;
	}

	public void setNetTel(String netTel) {
		this.netTel = netTel;
	}

	public String getBdLng() {
		return bdLng;
	}

	public void setBdLng(String bdLng) {
		this.bdLng = bdLng;
	}

	public String getBdLat() {
		return bdLat;
	}

	public void setBdLat(String bdLat) {
		this.bdLat = bdLat;
	}

	public String getServeProj() {
		return serveProj;
	}

	public void setServeProj(String serveProj) {
		this.serveProj = serveProj;
	}

}

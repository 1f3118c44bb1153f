/* Stand-in for Baidu Map SDK's PoiInfo: one point of interest (filled from stubs/baidu-pois.txt by PoiSearch). */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

	public enum POITYPE {
		POINT(0), BUS_LINE(2);

		private final int value;

		POITYPE(int value) {
			this.value = value;
		}

		public int getInt() {
			return value;
		}

		public static POITYPE fromInt(int value) {
			for (POITYPE type : values()) {
				if (type.value == value) {
					return type;
				}
			}
			return null;
		}
	}

	public String uid;
	public String name;
	public String address;
	public String city;
	public String phoneNum;
	public POITYPE type;
	public LatLng location;
	public boolean isPano;
	public boolean hasCaterDetails;
}

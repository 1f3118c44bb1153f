/* Stand-in for Baidu Map SDK's PoiDetailSearchOption: the uid whose details are wanted. */
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {
	String uid;

	public PoiDetailSearchOption poiUid(String uid) {
		this.uid = uid;
		return this;
	}
}

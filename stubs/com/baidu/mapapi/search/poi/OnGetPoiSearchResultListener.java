/* Stand-in for Baidu Map SDK's OnGetPoiSearchResultListener: receives PoiSearch results. */
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {

	void onGetPoiResult(PoiResult result);

	void onGetPoiDetailResult(PoiDetailResult result);
}

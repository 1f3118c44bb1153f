/* Stand-in for Baidu Map SDK's SearchResult: the error code every search result carries. */
package com.baidu.mapapi.search.core;

public class SearchResult {

	public enum ERRORNO {
		NO_ERROR, RESULT_NOT_FOUND
	}

	public ERRORNO error;

	protected SearchResult(boolean found) {
		error = found ? ERRORNO.NO_ERROR : ERRORNO.RESULT_NOT_FOUND;
	}
}

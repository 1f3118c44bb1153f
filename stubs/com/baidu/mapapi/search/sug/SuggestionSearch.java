/* Stand-in for Baidu Map SDK's SuggestionSearch: suggests the names in stubs/baidu-pois.txt that start with the
   typed text (in the option's city, if given); results reach the listener on the main looper. */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
	private OnGetSuggestionResultListener listener;

	public static SuggestionSearch newInstance() {
		return new SuggestionSearch();
	}

	public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
		this.listener = listener;
	}

	public void requestSuggestion(SuggestionSearchOption option) {
		List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
		for (String[] row : PoiSearch.rows()) {
			if (option.keyword != null && row[1].startsWith(option.keyword)
					&& (option.city == null || PoiSearch.inCity(row, option.city))) {
				SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
				info.key = row[1];
				info.city = row[3];
				info.uid = row[0];
				info.pt = PoiSearch.info(row).location;
				found.add(info);
			}
		}
		SuggestionResult result = new SuggestionResult(found);
		new Handler(Looper.getMainLooper()).post(() -> listener.onGetSuggestionResult(result));
	}
}

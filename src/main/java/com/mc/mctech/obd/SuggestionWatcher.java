package com.mc.mctech.obd;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.mapapi.search.sug.SuggestionSearchOption;

class SuggestionWatcher implements TextWatcher {
	final BeforeRoutePlan plan;

	SuggestionWatcher(BeforeRoutePlan plan) {
		this.plan = plan;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	// 输入变化时请求建议地名
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() <= 0) {
			return;
		}
		plan.suggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(s.toString()).city(plan.city));
	}
}

/*
 * Response callback for the road submit request that shows a success or failure toast on the
 * activity reached through the parent listener chain.
 */
package com.mc.mctech.obd;

import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class ShopInfoRoadSubmitResponseHandler extends JsonHttpResponseHandler {
	final ShopInfoRoadPhoneConfirmListener parent;

	ShopInfoRoadSubmitResponseHandler(ShopInfoRoadPhoneConfirmListener parent) {
		this.parent = parent;
	}

	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		// optString yields an empty string when status is missing, so such a reply counts as
		// failure, and only the text "200" counts as success, whatever the HTTP statusCode is.
		String code = response.optString("status");
		if (code.equals("200")) {
			Toast.makeText(this.parent.parent.activity, "保养提交成功",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this.parent.parent.activity, "保养提交失败",
					Toast.LENGTH_SHORT).show();
		}
	}
}

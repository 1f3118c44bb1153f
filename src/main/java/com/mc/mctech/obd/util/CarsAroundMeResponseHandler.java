/*
 * Receives the JSON reply to the GET started by CarsAroundMeThread and passes it, on success only,
 * to that thread's handler as a Message with what 147; a failed request sends nothing.
 */
package com.mc.mctech.obd.util;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class CarsAroundMeResponseHandler extends JsonHttpResponseHandler {
	final CarsAroundMeThread owner;

	CarsAroundMeResponseHandler(CarsAroundMeThread owner) {
		this.owner = owner;
	}

	// 请求成功
	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject jsonObject) {
		
		// 将json数据通过handler发送出去
		Message msg=new Message();
		msg.what=147;
		msg.obj=jsonObject;
		// The handler is read from the owner when the reply arrives, so the owner's handler must
		// be set before the request ends.
		owner.handler.sendMessage(msg);
 	
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String msg, Throwable e) {
	}
}

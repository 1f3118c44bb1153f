/*
 * Runnable that builds a request string with Globals.setLoginDays from the context, code, username
 * and the flag "R". It sends that string through SGHttpUtils.HttpGet on the running thread and
 * parses the reply as JSON.
 */
package com.mc.mctech.obd.util;

import android.content.Context;

import com.mc.mctech.obd.Globals;

import org.json.JSONObject;

public class GetBonusRunnable implements Runnable {

	Context context;
	String code, username;

	public GetBonusRunnable(Context context, String code, String username) {
		this.code = code;
		this.context = context;
		this.username = username;
	}

	@Override
	public void run() {
		String str = Globals.setLoginDays(context, code, username, "R");
		String ret = SGHttpUtils.HttpGet(str);

		// A reply that is not valid JSON throws here. It is only printed, so run ends quietly.
		try {
			JSONObject obj = new JSONObject(ret);
			obj.optInt("status");

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}

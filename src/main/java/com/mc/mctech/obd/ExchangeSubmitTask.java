/*
 * Submits a gift exchange: builds the save request from the user id, goods, form fields and
 * address selection, reads the reply, and tells the activity's handler with message 3 on success
 * or message 4 carrying the server text.
 */
package com.mc.mctech.obd;

import android.os.Message;
import android.util.Log;

import com.mc.mctech.obd.util.HttpHelper;

import org.json.JSONObject;

class ExchangeSubmitTask implements Runnable {
	final ExchangeConfirm activity;

	ExchangeSubmitTask(ExchangeConfirm confirm) {
		this.activity = confirm;
	}

	@Override
	public void run() {
		ScanApp app = (ScanApp) activity.getApplication();
		String url = ServerUrls.buildExchangeSaveUrl(activity,app.userId, activity.goodsId,
				activity.goodsScore, activity.nameEdit.getText().toString(),
				activity.phoneEdit.getText().toString(),
				activity.addressEdit.getText().toString(), activity.addressId,
				activity.addressFlag);
		Log.i("ExchangeGift", url);
		String result = HttpHelper.readUrl(url);
		try {
			JSONObject jo = new JSONObject(result);
			// optInt yields 0 when "ret" is absent, so a reply without it counts as success.
			int ret = jo.optInt("ret");
			if (ret == 0) {
				activity.handler.sendEmptyMessage(3);
			} else {
				Message msg = activity.handler.obtainMessage();
				msg.obj = jo.optString("msg");
				msg.what = 4;
				activity.handler.sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

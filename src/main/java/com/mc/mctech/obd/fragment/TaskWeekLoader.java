/*
 * Loads this week's tasks on a background thread and hands them to the fragment's handler. It
 * builds the request from the fragment's type and the device IMEI and reads the response. Each
 * entry of data becomes a RewardItem appended to the shared items list, then message 2 tells the
 * handler to build the adapter on the UI thread.
 */
package com.mc.mctech.obd.fragment;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.mc.mctech.obd.ServerUrls;
import com.mc.mctech.obd.adapter.RewardItem;
import com.mc.mctech.obd.util.DeviceInfo;
import com.mc.mctech.obd.util.HttpHelper;

import org.json.JSONArray;
import org.json.JSONObject;

class TaskWeekLoader implements Runnable {
	   final TaskthisWeekFragment fragment;

		TaskWeekLoader(TaskthisWeekFragment fragment) {
			this.fragment = fragment;
		}

			@Override
			public void run() {
				// 页面已离开时不再加载
				FragmentActivity activity = fragment.getActivity();
				if (activity == null) {
					return;
				}
				String urlpoints = ServerUrls.buildPayTaskUrl(activity, fragment.type, DeviceInfo.getImei(activity));
				Log.i("TaskthisWeekFragment", "gettaskrun");
				String result = HttpHelper.readUrl(urlpoints);
				try {
					JSONObject jb = new JSONObject(result);
					// Message 2 is sent whatever the status, so a nonzero status still redraws
					// with the items already held; an unparseable response throws, and no message
					// is sent.
					if (jb.optInt("status") == 0) {
						JSONArray jsonarry = jb.optJSONArray("data");
						for (int i = 0; i < jsonarry.length(); i++) {
							JSONObject jo = jsonarry.optJSONObject(i);
							RewardItem item = new RewardItem();
							item.setName(jo.optString("payName"));
							item.setPoints(jo.optString("payIntegral"));
							item.setId(jo.optString("detailCode"));
							item.setStatus(jo.optString("flag"));
							fragment.items.add(item);
						}
					}
					fragment.handler.sendEmptyMessage(2);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
	   }

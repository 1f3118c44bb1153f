/*
 * Turns one city's violation query reply into list records, then moves the activity on to the next
 * city. What 200 carries the reply JSON as a string, and what -200 marks a failed request.
 * Failures and cities with no violations are tallied in the activity's counters, and each failure
 * shows a toast naming the current city code.
 */
package com.mc.mctech.obd;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.mc.mctech.obd.model.PeccancyMobel;
import com.mc.mctech.obd.util.AlarmTimeComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class BrokeRuleHandler extends Handler {
	final BrokeRuleListActivity activity;

	BrokeRuleHandler(BrokeRuleListActivity brokeRuleListActivity) {
		this.activity = brokeRuleListActivity;
	}

	public void handleMessage(Message msg) {
		try {
		super.handleMessage(msg);
		switch (msg.what) {
		case 200:
			Log.i("*********success message=", (String) msg.obj);
			// Status "0" means records were returned, "1" no violations, and "2" or "3" failure;
			// any other value matches no branch.
			JSONObject jsonObject = new JSONObject((String) msg.obj);
			String status = jsonObject.getString("status");
			if (status.equals("0")) {
				JSONArray array = jsonObject.getJSONArray("volationRecord");
				// Records are copied into a list so AlarmTimeComparator can sort them before they
				// are converted.
				List<JSONObject> arrayList = new ArrayList<JSONObject>();
				for (int i = 0; i < array.length(); i++) {
					arrayList.add(array.optJSONObject(i));
				}
				Collections.sort(arrayList, new AlarmTimeComparator());
				JSONArray sortedRecords = new JSONArray();
				for (int i = 0; i < arrayList.size(); i++) {
					sortedRecords.put(arrayList.get(i));
				}
				for (int i = 0; i < sortedRecords.length(); i++) {
					// Each record needs all seven string keys; a missing key throws into the catch
					// below, and records already added stay in ruleList.
					PeccancyMobel p = new PeccancyMobel(sortedRecords.getJSONObject(
							i).getString("score"), sortedRecords.getJSONObject(i)
							.getString("id"), sortedRecords.getJSONObject(i)
							.getString("content"), sortedRecords.getJSONObject(i)
							.getString("time"), sortedRecords.getJSONObject(i)
							.getString("price"), sortedRecords.getJSONObject(i)
							.getString("legalnum"), sortedRecords.getJSONObject(i)
							.getString("address"));
					activity.ruleList.add(p);
				}
				activity.nextCity();

			} else if (status.equals("2")) {
				activity.failedCount++;
				Toast.makeText(
						activity,
						activity.cityCodes[activity.queryIndex] + "违章暂未获得",
						Toast.LENGTH_SHORT).show();
				activity.nextCity();
			} else if (status.equals("3")) {
				activity.failedCount++;
				Toast.makeText(
						activity,
						activity.cityCodes[activity.queryIndex] + "违章暂未获得",
						Toast.LENGTH_SHORT).show();
				activity.nextCity();
			} else if (status.equals("1")) {
				activity.noViolationCount++;
				activity.nextCity();
			}
			break;
		case -200:
			activity.failedCount++;
			Toast.makeText(
					activity,
					activity.cityCodes[activity.queryIndex] + "违章暂未获得",
					Toast.LENGTH_SHORT).show();
			activity.nextCity();
			break;
		}
		} catch (Exception ex) {
			activity.failedCount++;
			Toast.makeText(
					activity,
					activity.cityCodes[activity.queryIndex] + "违章暂未获得", Toast.LENGTH_SHORT)
					.show();
			activity.nextCity();
			ex.printStackTrace();
		}
	}
}

/*
 * Background loader for BonusFragment. It builds the task URL from the fragment's type and the
 * application's user id, and fetches it with a blocking HTTP request. Each element of the
 * response's "data" array becomes a RewardItem appended to the fragment's items. Message 2 then
 * tells the handler to bind the list on the main thread.
 */
package com.mc.mctech.obd.fragment;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.mc.mctech.obd.ScanApp;
import com.mc.mctech.obd.ServerUrls;
import com.mc.mctech.obd.adapter.RewardItem;
import com.mc.mctech.obd.util.HttpHelper;

import org.json.JSONArray;
import org.json.JSONObject;

class BonusTaskRunnable implements Runnable {

    final BonusFragment bonusFragment;

    BonusTaskRunnable(BonusFragment fragment) {
        bonusFragment = fragment;
    }

    @Override
    public void run() {
        // 页面已离开时不再加载
        FragmentActivity activity = bonusFragment.getActivity();
        if (activity == null) {
            return;
        }
        ScanApp scanapp = (ScanApp)activity.getApplication();
        String url = ServerUrls.buildPayTaskUrl(activity, bonusFragment.type, scanapp.userId);
        Log.i("BonusFragment", "gettaskrun");
        // Blocking network call, which is why this code runs on its own thread rather than the
        // main thread.
        String result = HttpHelper.request(url);
        try {
            JSONObject jsonobject = new JSONObject(result);
            // optInt returns 0 when "status" is missing, so a response without that key takes this
            // branch.
            if (jsonobject.optInt("status") == 0)
            {
                JSONArray jsonarray = jsonobject.optJSONArray("data");
                int i = 0;
                // When "data" is absent, optJSONArray gives null and length() throws; the catch
                // below takes that case and message 2 is never sent.
                while (i < jsonarray.length()) {
                    JSONObject itemJson = jsonarray.optJSONObject(i);
                    RewardItem rewarditem = new RewardItem();
                    rewarditem.setName(itemJson.optString("payName"));
                    rewarditem.setPoints(itemJson.optString("payIntegral"));
                    rewarditem.setId(itemJson.optString("detailCode"));
                    rewarditem.setStatus(itemJson.optString("flag"));
                    bonusFragment.items.add(rewarditem);
                    i++;
                }
            }
            // Sent on a non-zero status as well, in which case the adapter is bound over an empty
            // list.
            bonusFragment.handler.sendEmptyMessage(2);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}

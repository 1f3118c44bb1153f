package com.mc.mctech.obd.fragment;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.mc.mctech.obd.ScanApp;
import com.mc.mctech.obd.ServerUrls;
import com.mc.mctech.obd.adapter.RewardItem;
import com.mc.mctech.obd.util.DeviceInfo;
import com.mc.mctech.obd.util.HttpHelper;

import org.json.JSONArray;
import org.json.JSONObject;

class LoginEverydayTaskRunnable implements Runnable {

    final LoginEverydayFragment loginFragment;

    LoginEverydayTaskRunnable(LoginEverydayFragment fragment) {
        loginFragment = fragment;
    }

    @Override
    public void run() {
        // 页面已离开时不再加载
        FragmentActivity activity = loginFragment.getActivity();
        if (activity == null) {
            return;
        }
        ScanApp scanapp = (ScanApp)activity.getApplication();
        String s = ServerUrls.buildPayTaskUrl(activity, loginFragment.type, DeviceInfo.getImei(activity));
        Log.i("LoginEverydayFragment", "gettaskrun");
        String s1 = HttpHelper.request(s);
        try {
            JSONObject jsonobject = new JSONObject(s1);
            if (jsonobject.optInt("status") == 0)
            {
                JSONArray jsonarray = jsonobject.optJSONArray("data");
                int i = 0;
                while (i < jsonarray.length()) {
                    JSONObject jsonobject1 = jsonarray.optJSONObject(i);
                    RewardItem rewarditem = new RewardItem();
                    rewarditem.setName(jsonobject1.optString("payName"));
                    rewarditem.setPoints(jsonobject1.optString("payIntegral"));
                    rewarditem.setId(jsonobject1.optString("detailCode"));
                    rewarditem.setStatus(jsonobject1.optString("flag"));
                    loginFragment.items.add(rewarditem);
                    i++;
                }
            }
            loginFragment.handler.sendEmptyMessage(2);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}

/*
 * Main-thread handler for LoginEverydayFragment. Message 2 binds a RewardListAdapter over the
 * loaded items, keyed by the device IMEI rather than a user id. Message 236 adds the points of the
 * RewardItem in obj to the "coin" preference and refreshes the label. The handler is passed to the
 * adapter together with the items.
 */
package com.mc.mctech.obd.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.mc.mctech.obd.adapter.RewardItem;
import com.mc.mctech.obd.adapter.RewardListAdapter;
import com.mc.mctech.obd.util.DeviceInfo;

class LoginEverydayHandler extends Handler {

    final LoginEverydayFragment loginFragment;

    LoginEverydayHandler(LoginEverydayFragment fragment) {
        loginFragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // 页面已离开，不再更新
        if (loginFragment.getActivity() == null) {
            return;
        }
        switch (message.what) {
            case 2: {
                // Uses the same device identifier that the runnable used to build the request.
                String imei = DeviceInfo.getImei(loginFragment.getActivity());
                RewardListAdapter adapter = new RewardListAdapter(loginFragment.getActivity(), loginFragment.items, imei, this);
                loginFragment.listView.setAdapter(adapter);
                break;
            }
            case 236: {
                // a reward was claimed: add its points to the stored coin count
                int points = Integer.parseInt(((RewardItem) message.obj).getPoints());
                SharedPreferences sharedpreferences = loginFragment.getActivity().getSharedPreferences("coin", Context.MODE_PRIVATE);
                int storedNum = sharedpreferences.getInt("num", 0);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                // For example, 5 stored plus 10 points stores 15. commit is synchronous, so the
                // read two lines below returns 15.
                editor.putInt("num", points + storedNum);
                editor.commit();
                loginFragment.coinNum.setText("" + sharedpreferences.getInt("num", 0));
                break;
            }
            default:
                break;
        }
    }
}

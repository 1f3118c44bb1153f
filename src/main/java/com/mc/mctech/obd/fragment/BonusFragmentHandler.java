/*
 * Runs on the main thread and updates a BonusFragment from two message codes. Code 2 attaches a
 * RewardListAdapter over the loaded items, using the application's user id. Code 236 adds the
 * points of the RewardItem carried in obj to the stored coin total and refreshes the label. The
 * handler itself is also passed to the adapter.
 */
package com.mc.mctech.obd.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.mc.mctech.obd.ScanApp;
import com.mc.mctech.obd.adapter.RewardItem;
import com.mc.mctech.obd.adapter.RewardListAdapter;

class BonusFragmentHandler extends Handler {

    final BonusFragment bonusFragment;

    BonusFragmentHandler(BonusFragment fragment) {
        bonusFragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // 页面已离开，不再更新
        if (bonusFragment.getActivity() == null) {
            return;
        }
        switch (message.what) {
            case 2: {
                String userId = ((ScanApp) bonusFragment.getActivity().getApplication()).userId;
                RewardListAdapter adapter = new RewardListAdapter(bonusFragment.getActivity(), bonusFragment.items, userId, this);
                bonusFragment.listView.setAdapter(adapter);
                break;
            }
            case 236: {
                // a reward was claimed: add its points to the stored coin count
                int points = Integer.parseInt(((RewardItem) message.obj).getPoints());
                SharedPreferences sharedpreferences = bonusFragment.getActivity().getSharedPreferences("coin", Context.MODE_PRIVATE);
                int storedNum = sharedpreferences.getInt("num", 0);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                // This is a read-add-write: with 30 stored and a reward of 20, the stored value
                // becomes 50.
                editor.putInt("num", points + storedNum);
                // commit writes synchronously, so the read on the next line already sees the new
                // total.
                editor.commit();
                bonusFragment.coinNum.setText("" + sharedpreferences.getInt("num", 0));
                break;
            }
            default:
                break;
        }
    }
}

/*
 * Claims one reward when its button is clicked: marks the item claimed locally, sends a claim
 * request, disables the button and posts the item to the adapter's handler with what 236.
 */
package com.mc.mctech.obd.adapter;

import android.os.Message;
import android.view.View;
import android.widget.Button;

class RewardClickListener implements View.OnClickListener {
    final RewardListAdapter adapter;
    private final RewardItem reward;

    RewardClickListener(RewardListAdapter rewardListAdapter, RewardItem item) {
        adapter = rewardListAdapter;
        reward = item;
    }

    public void onClick(View view) {
        final Button button = (Button) view;
        button.setText("已领取");
        // Setting "R" here makes the next bind of this row show it as claimed and disabled.
        reward.setStatus("R");
        adapter.submitReward(reward.getId(), "Y");
        button.setEnabled(false);
        Message message = adapter.handler.obtainMessage();
        message.obj = reward;
        message.what = 236;
        adapter.handler.sendMessage(message);
    }
}

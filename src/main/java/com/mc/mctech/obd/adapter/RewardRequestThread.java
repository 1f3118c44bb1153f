/*
 * Sends one reward claim to the server on a background thread, building a pay-task reward URL from
 * the reward id, the device IMEI and the requested status and issuing a GET.
 */
package com.mc.mctech.obd.adapter;

import com.mc.mctech.obd.ServerUrls;
import com.mc.mctech.obd.util.DeviceInfo;
import com.mc.mctech.obd.util.HttpHelper;

class RewardRequestThread extends Thread {
    final RewardListAdapter adapter;
    private final String rewardId;
    private final String status;

    RewardRequestThread(RewardListAdapter rewardListAdapter, String id, String s) {
        adapter = rewardListAdapter;
        rewardId = id;
        status = s;
    }

    public void run() {
        String result = HttpHelper
                .httpGet(ServerUrls.buildPayTaskRewardUrl(adapter.context, rewardId, DeviceInfo.getImei(adapter.context), status));
    }
}

/*
 * Receives the outcome of a route plan request. On success it opens BNavigatorActivity with the
 * given route node and the fragment's start coordinates; on failure it shows a short toast.
 */
package com.mc.mctech.obd.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.mc.mctech.obd.BNavigatorActivity;

class ParkRoutePlanCallback implements BaiduNaviManager.RoutePlanListener {
    final ParkFragment parkFragment;
    private BNRoutePlanNode routeNode = null;



    public ParkRoutePlanCallback(ParkFragment fragment, BNRoutePlanNode pn) {
        parkFragment = fragment;
        this.routeNode = pn;
    }

    @Override
    public void onJumpToNavigator() {
        Intent intent = new Intent(parkFragment.getActivity(), BNavigatorActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("routePlanNode", routeNode);
        // startLocation must already be set on the fragment when planning finishes, because it is
        // read here without a null check.
        b.putDouble("startLat", parkFragment.startLocation.latitude);
        b.putDouble("startLng", parkFragment.startLocation.longitude);
        intent.putExtras(b);
        parkFragment.startActivity(intent);
    }

    @Override
    public void onRoutePlanFailed() {
        Toast.makeText(parkFragment.getActivity(), "导航失败", Toast.LENGTH_SHORT).show();
    }
}

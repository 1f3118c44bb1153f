package com.mc.mctech.obd;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

public class GridItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final android.app.Activity activity;

    public GridItemClickListener(android.app.Activity allcomponentgrid) {
        activity = allcomponentgrid;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        switch (i) {
        case 0: {
            Intent intent6 = new Intent();
            intent6.setClass(activity, com.mc.mctech.obd.MoneyTaskActivity.class);
            activity.startActivity(intent6);
            break;
        }
        case 1: {
            Intent intent5 = new Intent();
            intent5.setClass(activity, com.mc.mctech.obd.RoadSavingTwoActivity.class);
            activity.startActivity(intent5);
            break;
        }
        case 2: {
            Intent intent4 = new Intent();
            intent4.setClass(activity, com.mc.mctech.obd.MyinfoActivity.class);
            activity.startActivity(intent4);
            break;
        }
        case 3: {
            Intent intent3 = new Intent();
            intent3.setClass(activity, com.mc.mctech.obd.BrokeRuleListActivity.class);
            activity.startActivity(intent3);
            break;
        }
        case 4: {
            Intent intent2 = new Intent();
            intent2.setClass(activity, com.mc.mctech.obd.ExchangeGift.class);
            activity.startActivity(intent2);
            break;
        }
        case 5: {
            Intent intent1 = new Intent();
            intent1.setClass(activity, com.mc.mctech.obd.InsuranceActivity.class);
            activity.startActivity(intent1);
            break;
        }
        default:
            break;
        }
    }
}

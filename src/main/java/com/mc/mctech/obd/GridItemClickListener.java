/*
 * Click handler for a grid, or any adapter view, that maps the clicked position to a screen and
 * starts it from the activity passed in. Positions 0 to 5 each open one fixed activity and any
 * other position is ignored. The mapping follows item order in the adapter, so reordering grid
 * items means changing these cases to match.
 */
package com.mc.mctech.obd;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

public class GridItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final android.app.Activity activity;

    public GridItemClickListener(android.app.Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Only the position decides the target; the clicked view and row id are not read.
        switch (i) {
        case 0: {
            Intent intent = new Intent();
            intent.setClass(activity, com.mc.mctech.obd.MoneyTaskActivity.class);
            activity.startActivity(intent);
            break;
        }
        case 1: {
            Intent intent = new Intent();
            intent.setClass(activity, com.mc.mctech.obd.RoadSavingTwoActivity.class);
            activity.startActivity(intent);
            break;
        }
        case 2: {
            Intent intent = new Intent();
            intent.setClass(activity, com.mc.mctech.obd.MyinfoActivity.class);
            activity.startActivity(intent);
            break;
        }
        case 3: {
            Intent intent = new Intent();
            intent.setClass(activity, com.mc.mctech.obd.BrokeRuleListActivity.class);
            activity.startActivity(intent);
            break;
        }
        case 4: {
            Intent intent = new Intent();
            intent.setClass(activity, com.mc.mctech.obd.ExchangeGift.class);
            activity.startActivity(intent);
            break;
        }
        case 5: {
            Intent intent = new Intent();
            intent.setClass(activity, com.mc.mctech.obd.InsuranceActivity.class);
            activity.startActivity(intent);
            break;
        }
        // Positions above 5, or negative ones, land here and do nothing.
        default:
            break;
        }
    }
}

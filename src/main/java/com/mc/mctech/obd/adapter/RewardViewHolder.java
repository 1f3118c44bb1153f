/*
 * Holds the action button, amount text and name text of one reward row, with its owning adapter.
 */
package com.mc.mctech.obd.adapter;

import android.widget.Button;
import android.widget.TextView;

class RewardViewHolder {
    final RewardListAdapter adapter;
    Button actionButton;
    TextView amountView;
    TextView nameView;

    RewardViewHolder(RewardListAdapter rewardListAdapter) {
        adapter = rewardListAdapter;
    }
}

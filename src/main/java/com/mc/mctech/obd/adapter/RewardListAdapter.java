/*
 * Shows reward items with a name, points and a claim button whose label and enabled state follow
 * each item's status. Clicks go through RewardClickListener, which calls submitReward to run the
 * claim request on a new RewardRequestThread and then notifies the handler given to the
 * constructor.
 */
package com.mc.mctech.obd.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.mc.mctech.obd.R;

import java.util.ArrayList;

public class RewardListAdapter extends BaseAdapter {
    Context context;
    Handler handler;
    private LayoutInflater inflater;
    ArrayList rewards;
    String source;

    public RewardListAdapter(FragmentActivity fragmentActivity, ArrayList rewardsList, String sourceString, Handler handler) {
        this.context = fragmentActivity;
        this.source = sourceString;
        this.rewards = rewardsList;
        this.handler = handler;
        this.inflater = (LayoutInflater) fragmentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Starts a separate thread per call so the HTTP request stays off the UI thread; nothing
     * limits how many run at once.
     */
    final void submitReward(String id, String status) {
        new RewardRequestThread(this, id, status).start();
    }

    public int getCount() {
        return this.rewards.size();
    }

    public Object getItem(int position) {
        return this.rewards.get(position);
    }

    /**
     * Every row reports id 0.
     */
    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View itemView, ViewGroup parent) {
        RewardItem item = (RewardItem) this.rewards.get(position);
        RewardViewHolder holder;
        if (itemView == null) {
            itemView = this.inflater.inflate(R.layout.fragment_list_item, null);
            holder = new RewardViewHolder(this);
            holder.nameView = (TextView) itemView.findViewById(R.id.payname);
            holder.actionButton = (Button) itemView.findViewById(R.id.taskbutton);
            holder.amountView = (TextView) itemView.findViewById(R.id.payInt);
            itemView.setTag(holder);
        } else {
            holder = (RewardViewHolder) itemView.getTag();
        }
        // 行会被复用，按钮每次都要对应这一行的奖励
        holder.actionButton.setOnClickListener(new RewardClickListener(this, item));
        if (item != null) {
            holder.nameView.setText(item.getName());
            holder.amountView.setText(item.getPoints());
            // Status "Y" enables the button for claiming and "R" shows it as claimed and disabled;
            // getStatus must not return null here.
            if (item.getStatus().equals("Y")) {
                holder.actionButton.setText("领奖励");
                holder.actionButton.setEnabled(true);
            } else if (item.getStatus().equals("R")) {
                holder.actionButton.setText("已领取");
                holder.actionButton.setEnabled(false);
            } else {
                // Any other status only disables the button and leaves its text as it was, which
                // on a recycled row may be an earlier item's label.
                holder.actionButton.setEnabled(false);
            }
        }
        return itemView;
    }
}

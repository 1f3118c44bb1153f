/*
 * Shows this week's reward tasks of one type next to the stored coin count. onCreateView reads the
 * count from the "coin" preferences and takes the type from the arguments. It then starts
 * TaskWeekLoader on a new thread, which fills items and has TaskWeekHandler attach the list
 * adapter on the main thread.
 */
package com.mc.mctech.obd.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mc.mctech.obd.R;
import com.mc.mctech.obd.adapter.RewardItem;

import java.util.ArrayList;

public class TaskthisWeekFragment extends BaseFragment {
    /**
     * Replaced by a new list in each onCreateView and then filled by the loader thread.
     */
    ArrayList items;
    Handler handler;
    ListView listView;
    Runnable loadRunnable;
    String type;
    TextView coinNum;

    // 系统重建页面时用无参构造，任务类型放在参数里
    public TaskthisWeekFragment() {
        loadRunnable = new TaskWeekLoader(this);
        handler = new TaskWeekHandler(this);
    }

    /**
     * The type is stored in the arguments so it survives recreation; onCreateView reads it back
     * from there.
     */
    public TaskthisWeekFragment(String type) {
        this();
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_taskthisweek, container, false);
        listView = (ListView)v.findViewById(R.id.loginlistview);
        listView.setDividerHeight(0);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        coinNum = (TextView)v.findViewById(R.id.coinnum);
        SharedPreferences coinperf = getActivity().getSharedPreferences("coin", Context.MODE_PRIVATE);
        coinNum.setText(coinperf.getInt("num",0)+"");
        items = new ArrayList<RewardItem>();
        // Must be set before the thread starts, since the loader is given this fragment and type
        // is the fragment's field.
        type = getArguments().getString("type");
        // A new loading thread starts on every onCreateView.
        Thread thread = new Thread(loadRunnable);
        thread.start();
        return v;
    }
}

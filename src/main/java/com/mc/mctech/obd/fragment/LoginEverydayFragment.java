/*
 * Shows the daily-login reward list together with the stored coin count and the consecutive-login
 * day count. It follows BonusFragment's pattern: onCreateView fills both labels from the "coin"
 * and "days" preferences and takes the type from the arguments. It then starts
 * LoginEverydayTaskRunnable on a new thread, which loads items and signals LoginEverydayHandler to
 * bind the adapter. setLoginDays lets code on another thread replace the day text later.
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

public class LoginEverydayFragment extends BaseFragment {
    /**
     * Recreated in each onCreateView, filled by the loader thread and handed to the adapter when
     * message 2 arrives.
     */
    ArrayList items;
    Handler handler;
    ListView listView;
    Runnable loadRunnable;
    TextView coinNum;
    TextView dayText;
    String type;

    // 系统重建页面时用无参构造，任务类型放在参数里
    public LoginEverydayFragment() {
        handler = new LoginEverydayHandler(this);
        loadRunnable = new LoginEverydayTaskRunnable(this);
    }

    public LoginEverydayFragment(String type) {
        this();
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    // 由后台线程调用，文字交给界面线程去改
    public void setLoginDays(final String days) {
        // post queues the text change on the view's UI thread. dayText is assigned only in
        // onCreateView, so a call made before then throws NullPointerException.
        dayText.post(new Runnable() {
            @Override
            public void run() {
                dayText.setText("你已连续登陆" + days + "天");
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_logineveryday, container, false);
        listView = (ListView)view.findViewById(R.id.loginlistview);
        listView.setDividerHeight(0);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        coinNum = (TextView)view.findViewById(R.id.coinnum);
        dayText = (TextView) view.findViewById(R.id.logindaystext);
        SharedPreferences coinperf = getActivity().getSharedPreferences("coin", Context.MODE_PRIVATE);
        SharedPreferences daysperf = getActivity().getSharedPreferences("days", Context.MODE_PRIVATE);
        coinNum.setText(coinperf.getInt("num",0)+"");
        // The day count is stored as a string and shows "0" when it has never been saved.
        dayText.setText("你已连续登陆" + daysperf.getString("count", "0")+"天");
        items = new ArrayList<RewardItem>();
        // Must be set before the thread starts, since the runnable reads type to build the URL.
        type = getArguments().getString("type");
        Thread thread = new Thread(loadRunnable);
        thread.start();
        return view;
    }
}

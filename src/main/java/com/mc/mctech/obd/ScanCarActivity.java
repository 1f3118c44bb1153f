/*
 * Runs a car-scan screen whose results are fixed strings. onCreate starts a ScanThread and a
 * separate thread running scanRunnable, then spins the scan image with a linear rotation. initData
 * builds groupList as six headings and childList as one list of rows per heading, aligned by
 * index, before the adapter is attached. Tapping a child row shows that row's string as a long
 * toast. Group clicks return false, so the list's own expand and collapse still applies.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class ScanCarActivity extends Activity implements ExpandableListView.OnChildClickListener,
		ExpandableListView.OnGroupClickListener {
	ImageView scanAnimView;
	TextView progressView;

	/**
	 * Raw list of heading strings; its index is the groupPosition the list reports back.
	 */
	ArrayList groupList; // 一级标题
	/**
	 * Raw list whose element i is an ArrayList<String> of the rows under heading i; onChildClick
	 * casts to match this shape.
	 */
	ArrayList childList; // 二级标题
	private ExpandableListView expandableList;
	private ExpandableAdapter expandAdapter;
	Handler handler = new ScanHandler(this);
	int scanStep = 1;

	Runnable scanRunnable = new ScanRunnable(this);

	private void startScanning() {
		// A new thread is made on each call; onCreate calls this once.
		ScanThread t = new ScanThread(this);
		t.start();
	}

	/********************************************************
	 * 页面功能:初始化页面控件
	 */
	public void initViews() {
		scanAnimView = (ImageView) this.findViewById(R.id.scan_anim);
		progressView = (TextView) this.findViewById(R.id.progress);
	}

	/******************************************************************************************
	 * 页面功能:开启动画效果
	 */
	public void startRotateAnimation() {
		Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.indexrotae);
		LinearInterpolator interpolator = new LinearInterpolator();
		rotateAnimation.setInterpolator(interpolator);
		// Skips the animation if the view was not found; initViews runs earlier in onCreate to
		// look it up.
		if (null != scanAnimView) {
			scanAnimView.startAnimation(rotateAnimation);
		}
	}

	void initData() {
		/******************************************************************
		 * 页面功能:设置一级标题
		 */
		groupList = new ArrayList<>();
		groupList.add("发现故障码（2条）");
		groupList.add("蓄电池状态良好");
		groupList.add("节气门开度正常");
		groupList.add("怠速稳定");
		groupList.add("冷却状态良好");
		groupList.add("冷却状态好");
		/*****************************************************************
		 * 页面功能:设置二级标题
		 */
		childList = new ArrayList<>();
		for (int i = 0; i < groupList.size(); i++) {
			ArrayList<String> contList;
			// Group 0 gets two rows, group 1 gets three, and groups 2 to 5 get one row each, so
			// every heading has at least one child.
			if (i == 0) {
				contList = new ArrayList<>();
				contList.add("发现故障码P0484");
				contList.add("发现故障码P0484");
			} else if (i == 1) {
				contList = new ArrayList<>();
				contList.add("Anycall");
				contList.add("HTC");
				contList.add("Motorola");
			} else {
				contList = new ArrayList<>();
				contList.add("Lumia 800C ");
			}
			childList.add(contList);
		}
	}

	/****************************************
	 * 页面功能:扩展显示控件监听器，为二级显示按钮添加功能
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// Looks the string up by both positions; for example, group 1, child 2 gives "Motorola".
		// The casts assume the shape that initData builds.
		Toast.makeText(this, (CharSequence) (((List) childList.get(groupPosition)).get(childPosition)), Toast.LENGTH_LONG).show();
		// Returning false leaves the click unconsumed, so the list's default handling still runs.
		return false;
	}

	/*********************************************************
	 * 页面功能:扩展显示控件监听器，为一级显示按钮点击添加功能
	 */
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// Returning false lets ExpandableListView expand or collapse the tapped group as usual.
		return false;
	}

	/*****************************************************************
	 * 适配器初始化
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scan_car);
		/***************************************************************
		 * 页面功能:开启扫描
		 */
		startScanning();
		/**********************************************************
		 * 页面功能:初始化页面控件
		 */
		initViews();
		// A second background thread, separate from the ScanThread started by startScanning.
		new Thread(scanRunnable).start();
		/********************************************************
		 * 页面功能:开启动画效果
		 */
		startRotateAnimation();
		expandableList = (ExpandableListView) findViewById(R.id.elv_data);
		// Must run before setAdapter so that groupList and childList already exist when the
		// adapter is attached.
		initData();

		expandAdapter = new ExpandableAdapter(this, this);
		expandableList.setAdapter(expandAdapter);
		expandableList.setOnChildClickListener(this);
		expandableList.setOnGroupClickListener(this);
		expandableList.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}
}

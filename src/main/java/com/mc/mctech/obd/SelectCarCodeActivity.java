/*
 * Lets the user pick a car brand from an index of letter buttons, which all route to onClick. The
 * "re" list is built in memory by loadHotModels. Any other letter starts CarCodeLoadThread once,
 * with its state tracked in loadStatus. Lists are cached per code in modelsByCode and displayed by
 * showModelsFor, which replaces the adapter and item listener each time. Back opens
 * BaoyangActivity and closes this screen.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mc.mctech.obd.adapter.CarListAdapter;
import com.mc.mctech.obd.model.RecordItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCarCodeActivity extends Activity implements View.OnClickListener {

	// 界面组件
	Button reButton;
	Button aButton;
	Button bButton;
	Button cButton;
	Button dButton;
	Button fButton;
	Button gButton;
	Button hButton;
	Button jButton;
	Button kButton;
	Button lButton;
	Button mButton;
	Button nButton;
	Button oButton;
	Button qButton;
	Button rButton;
	Button sButton;
	Button tButton;
	Button wButton;
	Button xButton;
	Button yButton;
	Button zButton;

	ImageView slideIcon;

	TextView titleView;
	ListView carListView;

	// 车辆列表
	List carModels;
	// 按首字母分组的车辆列表
	Map modelsByCode = new HashMap();
	Handler handler = new SelectCarCodeHandler(SelectCarCodeActivity.this);
	/**
	 * Holds 22 labels in the same order as the buttons: the hot label first, then 21 letters, with
	 * E, I, P, U and V left out.
	 */
	String[] letters = { "热", "A", "B", "C", "D", "F", "G", "H", "J", "K", "L",
			"M", "N", "O", "Q", "R", "S", "T", "W", "X", "Y", "Z" };

	boolean isLoading = false;
	boolean isRequesting = false;
	/**
	 * Per-letter load state. No entry means never requested, "0" is written when a load starts,
	 * and only "1" lets a tap show the cached list.
	 */
	Map loadStatus = new HashMap();

	/**
	 * Every button shares this activity as its listener, and onClick tells them apart by view id.
	 */
	private void bindButtons() {
		reButton = (Button) findViewById(R.id.btn_code_re);
		aButton = (Button) findViewById(R.id.btn_code_a);
		bButton = (Button) findViewById(R.id.btn_code_b);
		cButton = (Button) findViewById(R.id.btn_code_c);
		dButton = (Button) findViewById(R.id.btn_code_d);
		fButton = (Button) findViewById(R.id.btn_code_f);
		gButton = (Button) findViewById(R.id.btn_code_g);
		hButton = (Button) findViewById(R.id.btn_code_h);
		jButton = (Button) findViewById(R.id.btn_code_j);
		kButton = (Button) findViewById(R.id.btn_code_k);
		lButton = (Button) findViewById(R.id.btn_code_l);
		mButton = (Button) findViewById(R.id.btn_code_m);
		nButton = (Button) findViewById(R.id.btn_code_n);
		oButton = (Button) findViewById(R.id.btn_code_o);
		qButton = (Button) findViewById(R.id.btn_code_q);
		rButton = (Button) findViewById(R.id.btn_code_r);
		sButton = (Button) findViewById(R.id.btn_code_s);
		tButton = (Button) findViewById(R.id.btn_code_t);
		wButton = (Button) findViewById(R.id.btn_code_w);
		xButton = (Button) findViewById(R.id.btn_code_x);
		yButton = (Button) findViewById(R.id.btn_code_y);
		zButton = (Button) findViewById(R.id.btn_code_z);
		reButton.setOnClickListener(this);
		aButton.setOnClickListener(this);
		bButton.setOnClickListener(this);
		cButton.setOnClickListener(this);
		dButton.setOnClickListener(this);
		fButton.setOnClickListener(this);
		gButton.setOnClickListener(this);
		hButton.setOnClickListener(this);
		jButton.setOnClickListener(this);
		kButton.setOnClickListener(this);
		lButton.setOnClickListener(this);
		mButton.setOnClickListener(this);
		nButton.setOnClickListener(this);
		oButton.setOnClickListener(this);
		qButton.setOnClickListener(this);
		rButton.setOnClickListener(this);
		sButton.setOnClickListener(this);
		tButton.setOnClickListener(this);
		wButton.setOnClickListener(this);
		xButton.setOnClickListener(this);
		yButton.setOnClickListener(this);
		zButton.setOnClickListener(this);
	}
	
	/**
	 * Fills and shows the "re" list straight away, so the list has content before any letter is
	 * tapped.
	 */
	private void initViews() {
		
		titleView = (TextView) findViewById(R.id.my_name);
		carListView = (ListView) findViewById(R.id.listView1);
		slideIcon = (ImageView) findViewById(R.id.leftslide2);
		
		// 加载热门车型到内存
		loadHotModels();
		
		// 展示热门车型
		showModelsFor("re");
		titleView.setText("热门车型");
		slideIcon.setOnClickListener(new BaoyangClickListener(this));
	}
	/**
	 * Starts a new CarModelDetailThread on each call, with no check for one already running.
	 */
	final void loadCarModelsAsync(String code, int id, String brand) {
		new CarModelDetailThread(this, code, id, brand).start();
	}

	/**
	 * Rebuilds the four hot brands from scratch on each call and replaces the "re" entry, so the
	 * hot button always shows this fixed list. Each item carries a drawable, the code "re", a
	 * name, an image path, a count and an index label.
	 */
	public void loadHotModels() {
		carModels = new ArrayList();
		int dazhongIcon = R.drawable.daizong;
		final RecordItem dazhong = new RecordItem(dazhongIcon, "re", "大众",
				"images/car/hot/DaZhong.png");
		dazhong.setCount(24);
		dazhong.setLabel("D");
		int xiandaiIcon = R.drawable.xiandai;
		final RecordItem xiandai = new RecordItem(xiandaiIcon, "re", "现代",
				"images/car/hot/XianDai.png");
		xiandai.setCount(140);
		xiandai.setLabel("X");
		int fengtianIcon = R.drawable.fengtian;
		final RecordItem fengtian = new RecordItem(fengtianIcon, "re", "丰田",
				"images/car/hot/FengTian.png");
		fengtian.setCount(35);
		fengtian.setLabel("F");
		int bentianIcon = R.drawable.bentian;
		final RecordItem bentian = new RecordItem(bentianIcon, "re", "本田",
				"images/car/hot/BenTian.png");
		bentian.setCount(9);
		bentian.setLabel("B");

		carModels.add(dazhong);
		carModels.add(xiandai);
		carModels.add(fengtian);
		carModels.add(bentian);
		modelsByCode.put("re", carModels);
	}

	/**
	 * Looks up the cached list for the code and installs a new adapter, plus a new item listener
	 * bound to that adapter.
	 */
	public void showModelsFor(String letter) {
		final CarListAdapter carListAdapter = new CarListAdapter(
				SelectCarCodeActivity.this, (List) modelsByCode.get(letter));
		carListView.setAdapter(carListAdapter);
		carListView
				.setOnItemClickListener(new CarCodeItemClickListener(this, carListAdapter));
	}

	public void loadModelsFor(String letter, String action) {
		new CarCodeLoadThread(this, action,letter).start();
	}

	/**
	 * The first tap on a letter marks it "0" and starts a "carModel" load. Later taps show the
	 * list only when the state is "1", so taps while a load is pending only change the title.
	 */
	public void onLetterSelected(String letter) {

		if ((loadStatus.get(letter) == null)) {
			loadStatus.put(letter, "0");
			loadModelsFor(letter, "carModel");
		} else if ((loadStatus.get(letter) == "1")) {
			showModelsFor(letter);
		}
	}

	/**
	 * Each letter case loads or shows that letter, then sets the title to it. The hot case reloads
	 * the fixed list instead of going through onLetterSelected.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_code_re:
			loadHotModels();
			showModelsFor("re");
			titleView.setText("热门车型");
			break;
		case R.id.btn_code_a:
			onLetterSelected("A");
			titleView.setText("A");
			break;
		case R.id.btn_code_b:
			onLetterSelected("B");
			titleView.setText("B");
			break;
		case R.id.btn_code_c:
			onLetterSelected("C");
			titleView.setText("C");
			break;
		case R.id.btn_code_d:
			onLetterSelected("D");
			titleView.setText("D");
			break;
		case R.id.btn_code_f:
			onLetterSelected("F");
			titleView.setText("F");
			break;
		case R.id.btn_code_g:
			onLetterSelected("G");
			titleView.setText("G");
			break;
		case R.id.btn_code_h:
			onLetterSelected("H");
			titleView.setText("H");
			break;
		case R.id.btn_code_j:
			onLetterSelected("J");
			titleView.setText("J");
			break;
		case R.id.btn_code_k:
			onLetterSelected("K");
			titleView.setText("K");
			break;
		case R.id.btn_code_l:
			onLetterSelected("L");
			titleView.setText("L");
			break;
		case R.id.btn_code_m:
			onLetterSelected("M");
			titleView.setText("M");
			break;
		case R.id.btn_code_n:
			onLetterSelected("N");
			titleView.setText("N");
			break;
		case R.id.btn_code_o:
			onLetterSelected("O");
			titleView.setText("O");
			break;
		case R.id.btn_code_q:
			onLetterSelected("Q");
			titleView.setText("Q");
			break;
		case R.id.btn_code_r:
			onLetterSelected("R");
			titleView.setText("R");
			break;
		case R.id.btn_code_s:
			onLetterSelected("S");
			titleView.setText("S");
			break;
		case R.id.btn_code_t:
			onLetterSelected("T");
			titleView.setText("T");
			break;
		case R.id.btn_code_w:
			onLetterSelected("W");
			titleView.setText("W");
			break;
		case R.id.btn_code_x:
			onLetterSelected("X");
			titleView.setText("X");
			break;
		case R.id.btn_code_y:
			onLetterSelected("Y");
			titleView.setText("Y");
			break;
		case R.id.btn_code_z:
			onLetterSelected("Z");
			titleView.setText("Z");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_car_code);
		initViews();
		bindButtons();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handles only the first back event. It opens BaoyangActivity, finishes this activity and
		// returns true so the default back handling is skipped. Repeats and other keys go to the
		// default.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
		Intent cintent = new Intent();
		cintent.setClass(this, BaoyangActivity.class);
		//跳转界面
		startActivity(cintent);
		//当前Activity不再显示
		finish();
		
		return true;
		}
		return super.onKeyDown(keyCode, event);
		}
}

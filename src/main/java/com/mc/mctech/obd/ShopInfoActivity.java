/*
 * Shows one service outlet passed in the intent: its address, its phone and its service items in a
 * multiple-choice list. A heading is chosen from the "title" extra. Item taps, back and save are
 * handled by separate listener classes that each receive this activity.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ShopInfoActivity extends Activity {
	private List serviceItems = new ArrayList();
	List itemChoices = new ArrayList();
	TextView addressView;
	TextView telView;
	ListView itemListView;
	TextView saveView;
	TextView titleView;
	com.mc.mctech.obd.model.Shop shop;
	private AdapterView.OnItemClickListener itemClickListener = new ShopInfoItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_info);
		// The shop extra and the "title" extra must both be present; if either is missing, a
		// NullPointerException is thrown.
		shop = (com.mc.mctech.obd.model.Shop) this.getIntent().getSerializableExtra(
				"com.mc.mctech.obd.shop");
		// Assigned before initViews because the adapter is built from this list.
		serviceItems = shop.getItems();
		initViews();

	}

	private void initViews() {
		addressView = (TextView) findViewById(R.id.shopaddress);
		telView = (TextView) findViewById(R.id.shoptel);
		itemListView = (ListView) findViewById(R.id.itemlist);
		itemListView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
		itemListView.setOnItemClickListener(itemClickListener);
		itemListView
				.setAdapter(new ArrayAdapter(this,
						android.R.layout.simple_list_item_multiple_choice,
						serviceItems));
		addressView.setText("地址：" + shop.getAddress());
		telView.setText("电话：" + shop.getTel());
		this.findViewById(R.id.btn_back).setOnClickListener(
				new ShopInfoCloseListener(this));
		saveView = (TextView) findViewById(R.id.save);
		titleView = (TextView) findViewById(R.id.shop_title_info);
		// Title code "H" or "B" selects one of two specific headings; any other code falls back to
		// the third.
		if (this.getIntent().getStringExtra("title").equals("H")) {
			titleView.setText("救援项目");
		} else if(this.getIntent().getStringExtra("title").equals("B")){
			titleView.setText("维修项目");
		} else {
			titleView.setText("保养项目");
		}
		saveView.setOnClickListener(new ShopInfoSubmitListener(this));

	}

}

/*
 * Mirrors the ShopInfoActivity screen with its own listener and handler classes. It reads the shop
 * from the intent, shows the address, phone and a multiple-choice item list, and picks a heading
 * from the "title" extra.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ShopInfoRoadActivity extends Activity {
	private List serviceItems = new ArrayList();
	List itemChoices = new ArrayList();
	TextView addressView;
	TextView telView;
	ListView listView;
	TextView saveView;
	TextView titleView;
	/**
	 * Created when the activity object is constructed, so it exists before onCreate runs.
	 */
	Handler handler = new ShopInfoRoadHandler(this);
	com.mc.mctech.obd.model.Shop shop;
	private AdapterView.OnItemClickListener itemClickListener = new ShopInfoRoadItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_info);
		shop = (com.mc.mctech.obd.model.Shop) this.getIntent().getSerializableExtra(
				"com.mc.mctech.obd.shop");
		// Set before initViews because the adapter wraps this list; the shop extra must be
		// present.
		serviceItems = shop.getItems();
		initViews();
	}

	private void initViews() {
		addressView = (TextView) findViewById(R.id.shopaddress);
		telView = (TextView) findViewById(R.id.shoptel);
		listView = (ListView) findViewById(R.id.itemlist);
		titleView = (TextView) findViewById(R.id.shop_title_info);
		listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
		listView.setOnItemClickListener(itemClickListener);
		listView.setAdapter(new ArrayAdapter(this,
				android.R.layout.simple_list_item_multiple_choice,
				serviceItems));
		addressView.setText("地址：" + shop.getAddress());
		telView.setText("电话：" + shop.getTel());
		this.findViewById(R.id.btn_back).setOnClickListener(
				new ShopInfoRoadCloseListener(this));
		saveView = (TextView) findViewById(R.id.save);
		// Here the codes are "S" and "G"; unlike ShopInfoActivity, "H" and "B" fall through to the
		// default heading.
		if (this.getIntent().getStringExtra("title").equals("S")) {
			titleView.setText("救援项目");
		} else if (this.getIntent().getStringExtra("title").equals("G")) {
			titleView.setText("维修项目");
		} else {
			titleView.setText("保养项目");
		}
		saveView.setOnClickListener(new ShopInfoRoadSubmitListener(this));
	}
}

/*
 * Shows car models grouped by series. onCreate shows a progress dialog and starts a
 * CarModelParseThread on the intent's model detail string. initViews, once carSeries is filled,
 * flattens it into displayItems and binds the list. The handler, the parse thread, the adapter and
 * the click listener all receive this activity, so they share its fields.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import com.mc.mcscan.widget.CustomProgressDialog;
import com.mc.mctech.obd.model.ImageItem;
import com.mc.mctech.obd.model.ItemGroup;

import java.util.ArrayList;
import java.util.List;

public class SelectCarModelActivity extends Activity {
	List carSeries;
	private List itemList;
	List currentModels;
	TextView titleView;
	ListView listView;
	List displayItems = null;
	Handler handler = new SelectCarModelHandler(this);
	public void initViews() {
		titleView = (TextView) this.findViewById(R.id.tv_carModel);
		listView = (ListView) findViewById(R.id.lv_carModel);
		buildItemList();
		bindAdapter();
		// An empty series leaves the title unset; otherwise it shows the intent's carName.
		if (carSeries == null || carSeries.size() == 0) {
		} else {
			titleView.setText(getIntent().getStringExtra("carName"));
		}
	}

	public void loadModelDetail(String modelDict) {
		new CarModelParseThread(this, modelDict).start();
	}

	public void bindAdapter() {
		// In initViews, buildItemList runs before this, so displayItems is already built when the
		// adapter receives the activity.
		CarModelAdapter adapter = new CarModelAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CarModelItemClickListener(this));
	}

	/**
	 * Each group adds a header item with its name and an empty subtitle, then its models, so two
	 * groups of 2 and 3 models give 7 entries. carSeries must be non-null here.
	 */
	public void buildItemList() {
		this.displayItems = new ArrayList();
		ImageItem grItem;
		for (int i = 0; i < carSeries.size(); i++) {
			this.currentModels = ((ItemGroup) carSeries.get(i)).getItems();
			this.itemList = new ArrayList();
			grItem = new ImageItem();
			grItem.setTitle(((ItemGroup) carSeries.get(i)).getName());
			grItem.setSubtitle("");
			for (int j = 0; j < this.currentModels.size(); j++) {
				this.itemList.add((ImageItem) this.currentModels.get(j));
			}
			displayItems.add(grItem);
			displayItems.addAll(itemList);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_car_model);
		CustomProgressDialog.showProgress(this, "正在加载中...");
		loadModelDetail(getIntent().getStringExtra("carModelDetail"));
	}
}

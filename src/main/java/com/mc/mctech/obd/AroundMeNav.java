package com.mc.mctech.obd;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

// 周边: 点一类地点, 在附近检索
public class AroundMeNav extends ListActivity {
	static final String[] KINDS = { "加油站", "停车场", "餐厅", "酒店", "银行" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, KINDS));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(this, SearchResultActivity.class);
		intent.putExtra("around", true);
		intent.putExtra("name", KINDS[position]);
		startActivity(intent);
	}
}

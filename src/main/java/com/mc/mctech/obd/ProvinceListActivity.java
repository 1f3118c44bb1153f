package com.mc.mctech.obd;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mc.mctech.obd.fragment.RightMenuFragment;
import com.mc.mctech.obd.util.ProvinceData;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择违章查询城市：左边省份，点省份列出其城市，下面是已选城市
 */
public class ProvinceListActivity extends FragmentActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

	public static List selectedCities = new ArrayList();
	public static String selectedProvince;
	List provinceNames = new ArrayList(ProvinceData.citiesByProvince.keySet());
	List cityNames;
	ListView provinceListView, selectedCityListView;
	Handler handler = new ProvinceListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_province_list);
		provinceListView = (ListView) findViewById(R.id.lv_province);
		provinceListView.setOnItemClickListener(this);
		selectedCityListView = (ListView) findViewById(R.id.lv_selected);
		findViewById(R.id.btn_ok).setOnClickListener(this);
		handler.sendEmptyMessage(0);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		selectedProvince = (String) provinceNames.get(position);
		cityNames = (List) ProvinceData.citiesByProvince.get(selectedProvince);
		getSupportFragmentManager().beginTransaction().replace(R.id.city_menu, new RightMenuFragment()).commit();
		getSupportFragmentManager().executePendingTransactions();
		((ListView) findViewById(R.id.list_data)).setOnItemClickListener(new ProvinceItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}

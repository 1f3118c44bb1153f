/*
 * Lists the cities of the province selected in ProvinceListActivity, looked up in
 * ProvinceData.citiesByProvince when the view is created. If the lookup gives null, the list view
 * is left without an adapter.
 */
package com.mc.mctech.obd.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mc.mctech.obd.ProvinceListActivity;
import com.mc.mctech.obd.R;
import com.mc.mctech.obd.adapter.SpecialCityAdapter;
import com.mc.mctech.obd.util.ProvinceData;

import java.util.List;

public class RightMenuFragment extends Fragment {
	List cities;
	ListView	listView;
    public void loadCities() {
        // Reads the static selection each time it runs, so the list reflects whichever province is
        // selected when the view is built.
        cities = (List) ProvinceData.citiesByProvince.get(ProvinceListActivity.selectedProvince);
    }
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so the layout's own root parameters are not applied against a
		// container.
		View view = inflater.inflate(R.layout.sliding_menu_menu, null);
        loadCities();
		listView = (ListView)view.findViewById(R.id.list_data);
		if (cities != null) {
			listView.setAdapter(new SpecialCityAdapter(getActivity(), cities, ""));
		}
		return view;
	}

}

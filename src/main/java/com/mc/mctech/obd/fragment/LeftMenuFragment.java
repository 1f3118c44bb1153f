package com.mc.mctech.obd.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.mc.mctech.obd.GridItemClickListener;
import com.mc.mctech.obd.R;
import com.mc.mctech.obd.adapter.MyGridAdapter;

/**
 * 左侧菜单：与全部功能相同的入口
 */
public class LeftMenuFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_all_component_grid, container, false);
		GridView gridView = (GridView) view.findViewById(R.id.gridview);
		gridView.setAdapter(new MyGridAdapter(getActivity()));
		gridView.setOnItemClickListener(new GridItemClickListener(getActivity()));
		view.findViewById(R.id.back).setVisibility(View.GONE);
		return view;
	}
}

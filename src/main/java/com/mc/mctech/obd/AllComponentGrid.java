package com.mc.mctech.obd;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.mc.mctech.obd.adapter.MyGridAdapter;

/**
 * 全部功能
 */
public class AllComponentGrid extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_component_grid);
		GridView gridView = (GridView) findViewById(R.id.gridview);
		gridView.setAdapter(new MyGridAdapter(this));
		gridView.setOnItemClickListener(new GridItemClickListener(this));
		findViewById(R.id.back).setOnClickListener(new FinishGridClickListener(this));
	}
}

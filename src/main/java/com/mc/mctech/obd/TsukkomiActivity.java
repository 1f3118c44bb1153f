/*
 * Inflates the tsukkomi layout and looks up its list view, which nothing here fills with data or
 * wires to any listener.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

public class TsukkomiActivity extends Activity {
	ListView listView;

	private void initViews() {
		this.listView = (ListView) findViewById(R.id.tsukkomi_list);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tsukkomi);
		initViews();
		
	}
}

package com.mc.mctech.obd;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mc.mctech.obd.model.Report;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近三十分钟的报警，按报警类型分组
 */
public class FoundReportingActivity extends Activity {
	List<String> items = new ArrayList<String>();
	List<String> tags = new ArrayList<String>();
	List<Report> reports;
	FoundReportingHandler handler;
	FoundReportingAdapter adapter;
	TextView statusView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.found_reporting);
		statusView = (TextView) findViewById(R.id.found_status);
		adapter = new FoundReportingAdapter(this);
		((ListView) findViewById(R.id.found_list)).setAdapter(adapter);
		handler = new FoundReportingHandler(this);
		new Thread(new FoundReportingLoader(this)).start();
	}

	void hideLoading() {
		statusView.setVisibility(View.GONE);
	}

	// 每个类型一个标签，其下是该类型的报警（已按时间排序）
	void refreshList() {
		for (Report report : reports) {
			if (!tags.contains(report.alarmName)) {
				tags.add(report.alarmName);
				items.add(report.alarmName);
				for (Report other : reports) {
					if (other.alarmName.equals(report.alarmName)) {
						items.add(other.alarmDateTime + "\n" + other.address);
					}
				}
			}
		}
		adapter.notifyDataSetChanged();
	}
}

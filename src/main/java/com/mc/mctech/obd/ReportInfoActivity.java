package com.mc.mctech.obd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mc.mcscan.widget.CustomProgressDialog;
import com.mc.mctech.obd.util.DeviceInfo;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 报警信息列表：按时间段和报警类型查询
 */
public class ReportInfoActivity extends Activity implements DatePickerDialog.OnDateSetListener, DialogInterface.OnClickListener {
	ListView listView;
	TextView dateView;
	PopupWindow popupWindow;
	Dialog filterDialog;
	Date startDate;
	Date endDate;
	String filterKey;
	String filterValue;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report_info);
		listView = (ListView) findViewById(R.id.report_list);
		dateView = (TextView) findViewById(R.id.report_date);
		dateView.setOnClickListener(new ReportInfoClickListener(this));
		findViewById(R.id.report_menu).setOnClickListener(new ReportInfoClickListener(this));
		findViewById(R.id.header_btn_back).setOnClickListener(new ReportInfoFinishListener(this));
		View popupView = getLayoutInflater().inflate(R.layout.report_info_popup, null);
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchInterceptor(new NoopTouchListener(this));
		popupView.findViewById(R.id.popup_setting).setOnClickListener(new OpenSettingClickListener(this, popupWindow));
		popupView.findViewById(R.id.popup_filter).setOnClickListener(new ShowDialogClickListener(this, popupWindow));
		filterDialog = new AlertDialog.Builder(this).setTitle("报警筛选").setItems(R.array.alarm_types, this).create();
		// 默认查询最近一天
		endDate = new Date();
		startDate = new Date(endDate.getTime() - 24 * 3600000);
		refreshReport();
	}

	void onViewClick(View view) {
		switch (view.getId()) {
		case R.id.report_menu:
			popupWindow.showAsDropDown(view);
			break;
		case R.id.report_date:
			Calendar c = Calendar.getInstance();
			new DatePickerDialog(this, this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
			break;
		}
	}

	// 选定一天，查询这一天的报警
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		Calendar c = new GregorianCalendar(year, month, day);
		Date start = c.getTime();
		c.add(Calendar.DAY_OF_MONTH, 1);
		dateView.setText(new SimpleDateFormat("yyyy-MM-dd").format(start));
		new DateRangeCallback(this).onDateRangeSet(start, c.getTime());
	}

	// 按报警类型筛选，第一项为全部
	@Override
	public void onClick(DialogInterface dialog, int which) {
		new ReportFilterCallback(this).onReportFilterSet("alarmName", which == 0 ? null : getResources().getStringArray(R.array.alarm_types)[which]);
	}

	void refreshReport() {
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String url = ServerUrls.buildAlarmRangeUrl(this, DeviceInfo.getImei(this), URLEncoder.encode(sf.format(startDate)), URLEncoder.encode(sf.format(endDate)));
		if (filterValue != null) {
			url += "&" + filterKey + "=" + URLEncoder.encode(filterValue);
		}
		CustomProgressDialog.showProgress(this, "正在加载...");
		new Thread(new HttpFetchRunnable(this, url)).start();
	}
}

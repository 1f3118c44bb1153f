/*
 * Shows the traffic-violation records for the car saved in the carinfo preferences. If
 * ScanApp.itemList already holds records, they are shown at once. Otherwise the comma-separated
 * city codes are queried one at a time: sendRequest posts the car details for the current city
 * with responseHandler as callback, and nextCity either moves on to the next city or, after the
 * last one, picks a result view from the failure and no-violation counters. The order of calls in
 * onCreate matters, since initViews reads carNo and prefix loaded by loadCarInfo.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.mc.mcscan.widget.CustomProgressDialog;
import com.mc.mctech.obd.model.PeccancyMobel;
import com.mc.mctech.obd.util.HttpHelper;

import java.util.ArrayList;
import java.util.List;

public class BrokeRuleListActivity extends Activity implements View.OnClickListener {

	ListView ruleListView;
	List ruleList;
	TextView carNoView;
	ImageButton backButton;
	String carNo;
	String engineNo;
	String frameNo;
	String cityCode;
	String prefix;
	
	/**
	 * For example, "A,B" gives two entries and therefore two sequential requests.
	 */
	String[] cityCodes;
	/**
	 * Index of the city currently being queried; only nextCity advances it.
	 */
	int queryIndex = 0;
	/**
	 * This and noViolationCount are compared against cityCodes.length once every city has been
	 * queried.
	 */
	int failedCount = 0;
	int noViolationCount = 0;
	TextView noRecordView;
	TextView markView;
	TextView fineView;
	TextView brokeView;
	
	/**
	 * Running sums that showTotals adds each record's mark and fine into.
	 */
	int totalMarks;
	int totalFine;

	BrokeRuleViewHolder viewHolder = null;
	
	/**
	 * A non-null ruleList means cached records are shown directly. Otherwise a query starts with
	 * the first city code. An empty citycode still splits to one empty element, so one request
	 * with an empty city is sent.
	 */
	private void startQuery() {
		if(ruleList != null){
			this.showTotals();
			this.showList();
		} else {
			this.cityCodes = cityCode.split(",");
			CustomProgressDialog.showProgress(this, "正在查询"+cityCodes[0]+"交管局");
			// The list is created before the first request so that it is non-null by the time
			// nextCity checks its size.
			ruleList = new ArrayList();
			this.sendRequest();
		}
		
	}

	private void initViews() {
		noRecordView = (TextView)findViewById(R.id.no_break);
		ruleListView = (ListView) findViewById(R.id.lv_broke);
		carNoView = (TextView) findViewById(R.id.tv_car_no);
		// Relies on loadCarInfo having run, or the text would read "nullnull".
		carNoView.setText(prefix+carNo);
		backButton = (ImageButton) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		ruleListView.setVisibility(View.GONE);
		View headerView = LayoutInflater.from(this).inflate(
				R.layout.broke_list_head, null);
		// The header carries the three totals and is added as not selectable.
		ruleListView.addHeaderView(headerView, null,false);
		brokeView = (TextView)headerView.findViewById(R.id.tv_broke);
		fineView = (TextView)headerView.findViewById(R.id.tv_fine);
		markView = (TextView)headerView.findViewById(R.id.tv_mark);
	}

	
	/**
	 * Mark and fine are stored as strings and parsed with Integer.valueOf, so a non-numeric value
	 * throws. Example: marks "3" and "6" with fines "200" and "100" give 9 and 300, and the count
	 * shown is 2.
	 */
	private void showTotals(){    
        for(int i = 0;i < ruleList.size();i++){
            totalMarks += Integer.valueOf(((PeccancyMobel)ruleList.get(i)).getMark());
            totalFine += Integer.valueOf(((PeccancyMobel)ruleList.get(i)).getFine());
        }
        fineView.setText(String.valueOf(totalFine));
        markView.setText(String.valueOf(totalMarks));
        brokeView.setText(String.valueOf(ruleList.size()));
	}
	
	
	/**
	 * Keys that are missing come back as empty strings rather than null.
	 */
	private void loadCarInfo() {
		SharedPreferences mSharedPreferences = this.getSharedPreferences(
				"carinfo", Context.MODE_PRIVATE);
		String drivername = mSharedPreferences.getString("drivername", "");
		carNo = mSharedPreferences.getString("carno", "");
		engineNo = mSharedPreferences.getString("engineno", "");
		frameNo = mSharedPreferences.getString("frameno", "");
		cityCode = mSharedPreferences.getString("citycode", "");
		prefix = mSharedPreferences.getString("prefix", "");
		Log.i("************get car from share:", carNo+","+prefix);
	}

	Handler responseHandler = new BrokeRuleHandler(this);

	private void sendRequest() {
		String url = ServerUrls.buildVolationRecordUrl(this);
		RequestParams params = new RequestParams();
		// Only one city goes into each request, the one at queryIndex.
		String c = cityCodes[queryIndex];
		params.add("carnum", carNo);
		params.add("city", c);
		params.add("engineno", engineNo);
		params.add("frameno", frameNo);
		params.add("prefix", prefix);
		Log.i("***************url=",url+","+params.toString());
		HttpHelper.httpPost(url, params, responseHandler);
	}

	public void showList(){
		ruleListView.setDividerHeight(0);
		ruleListView.setVisibility(View.VISIBLE);
		ruleListView.setAdapter(new BrokeRuleAdapter(this));
		ruleListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	/**
	 * With three cities, the third call raises queryIndex to 3, which equals the length, so a
	 * final view is chosen. The checks run in order: all failed, then all without violations, then
	 * some failed with no records. Any other outcome shows the list and totals. Before the last
	 * city, the progress dialog is replaced with one naming the next city and another request is
	 * sent.
	 */
	public void nextCity(){
		queryIndex++;
		if(queryIndex == cityCodes.length){
			if(failedCount == cityCodes.length){
				//查询失败，以前没有数据
				noRecordView.setText("暂未获得");
				noRecordView.setVisibility(View.VISIBLE);
				CustomProgressDialog.dismissProgress();
			}else if(noViolationCount == cityCodes.length){
				//查询成功，但是没有查询到违章记录
				noRecordView.setText("没有违章");
				noRecordView.setVisibility(View.VISIBLE);
				CustomProgressDialog.dismissProgress();
			}else if(failedCount != 0 && ruleList.size() == 0){
				//有查询失败，且没有查询到记录
				noRecordView.setText("暂未获得");
				noRecordView.setVisibility(View.VISIBLE);
				CustomProgressDialog.dismissProgress();
			}else {
				this.showList();
				CustomProgressDialog.dismissProgress();
				this.showTotals();
			}
		}else {
			CustomProgressDialog.dismissProgress();
			CustomProgressDialog.showProgress(this, "正在查询"+cityCodes[queryIndex]+"交管局");
			this.sendRequest();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_broke_rule_list2);
		// A cached list skips the network queries in startQuery; null starts a fresh query.
		this.ruleList = ScanApp.itemList;
		this.loadCarInfo();
		this.initViews();
		this.startQuery();
	}
}

package com.mc.mctech.obd;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史轨迹：查询时间段内的轨迹并逐点回放
 */
public class HistoryActivity extends Activity {

	String imei = "";
	String startTime = "";
	String endTime = "";
	String totalMileage = "0";

	MapView mapView;
	BaiduMap map;
	Marker marker;
	TextView timeView;
	TextView speedView;
	ProgressBar progressBar;
	AlertDialog.Builder dialogBuilder;
	Handler handler = new HistoryHandler(this);

	// 轨迹点及各点的时间、速度
	List<LatLng> points = new ArrayList<LatLng>();
	List<String> times = new ArrayList<String>();
	List<String> speeds = new ArrayList<String>();
	int index = 0;
	int count = 0;
	int playState = 0;
	boolean isStopped = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history);
		imei = getIntent().getStringExtra("imei");
		startTime = getIntent().getStringExtra("begin_time");
		endTime = getIntent().getStringExtra("end_time");
		mapView = (MapView) findViewById(R.id.bmapsView);
		map = mapView.getMap();
		timeView = (TextView) findViewById(R.id.tv_time);
		speedView = (TextView) findViewById(R.id.tv_speed);
		progressBar = (ProgressBar) findViewById(R.id.pb_track);
		dialogBuilder = new AlertDialog.Builder(this);
		new Thread(new HistoryTrackRunner(this)).start();
	}

	// 画出轨迹，从起点开始回放
	void showTrack(JSONObject track) throws JSONException {
		JSONArray data = track.getJSONArray("data");
		for (int i = 0; i < data.length(); i++) {
			JSONObject point = data.getJSONObject(i);
			points.add(new LatLng(point.getDouble("lat"), point.getDouble("lng")));
			times.add(point.getString("time"));
			speeds.add(point.getString("speed"));
		}
		count = points.size();
		progressBar.setMax(count - 1);
		if (count > 1) {
			map.addOverlay(new PolylineOptions().points(points).color(0xFF0000FF));
		}
		if (count > 0) {
			marker = (Marker) map.addOverlay(new MarkerOptions().position(points.get(0))
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.mycar)));
		}
		new Thread(new HistoryPlaybackRunner(this)).start();
	}

	void seekTo(int index) {
		this.index = index;
	}

	@Override
	protected void onDestroy() {
		isStopped = true;
		mapView.onDestroy();
		super.onDestroy();
	}
}

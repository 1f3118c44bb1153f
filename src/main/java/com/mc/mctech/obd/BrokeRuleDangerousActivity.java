/*
 * Shows spots with recorded traffic violations on a map around the car's last known position.
 * onCreate binds the views, turns on the my-location layer and runs fetchRunnable on a new thread.
 * parseViolations turns a JSON reply into PoiInfo entries in violationList. showViolationsOnMap
 * then centres the map on ScanApp.lastLocation, puts one selected marker there and adds one marker
 * per entry. violationList must be filled before showViolationsOnMap runs, because that method
 * sizes its arrays from it. The map view's pause, resume and destroy calls are forwarded from the
 * activity lifecycle.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BrokeRuleDangerousActivity extends Activity implements View.OnClickListener {

	ImageView slideButton;
	ListView poiList;
	MapView mapView;
	BaiduMap baiduMap;
	Overlay overlay;
	/**
	 * Parallel to violationMarkers: index i holds the overlay added for violationList entry i.
	 */
	Overlay[] violationOverlays;
	RelativeLayout topLayout;
	DisplayMetrics metrics;
	MarkerOptions myLocationMarker;
	MarkerOptions[] violationMarkers;
	LatLng myLocation;
	MapStatus mapStatus;
	/**
	 * Built once and reused; only its position changes on later calls.
	 */
	MarkerOptions selectedMarker;
	/**
	 * Kept so the previous selected overlay can be removed before a new one is added, leaving at
	 * most one on the map.
	 */
	Overlay selectedOverlay;
	MapStatusUpdate mapStatusUpdate;
	List violationList;
	private PopupWindow popupWindow = null;

	Handler handler = new BrokeRuleMapHandler(this); 
	Runnable fetchRunnable = new DangerousRuleFetcher(this);
	
	
	private void initViews() {
		slideButton = (ImageView) findViewById(R.id.leftslide2);
		topLayout = (RelativeLayout)findViewById(R.id.topline);
		slideButton.setOnClickListener(this);
		this.findViewById(R.id.real_btn).setOnClickListener(this);
		poiList = (ListView) findViewById(R.id.poilist);
		
		mapView = (MapView) findViewById(R.id.mapview_layout);
		baiduMap = mapView.getMap();
	}

	/**
	 * Draws the car icon at ScanApp.lastLocation; with no location yet it does nothing.
	 */
	final void showMyLocation() {
		BDLocation lastLoc = ScanApp.lastLocation;
		if (lastLoc != null) {
			if (myLocationMarker == null) {
				myLocationMarker = new MarkerOptions();
			}
			myLocationMarker.visible(true);
			// marker图标
			BitmapDescriptor descriptor = BitmapDescriptorFactory
					.fromResource(R.drawable.mycar);
			myLocationMarker.icon(descriptor);
			// The latitude and longitude are used exactly as the location reports them, with no
			// conversion here.
			LatLng gcj02Point = new LatLng(lastLoc.getLatitude(),
					lastLoc.getLongitude());
			myLocationMarker.position(gcj02Point);
			baiduMap.addOverlay(myLocationMarker);
		}
	}

	private void startFetch() {
		// A fresh thread is started on each call, so fetchRunnable runs off the UI thread.
		new Thread(fetchRunnable).start();
	}

	
	/**
	 * With no last location nothing is drawn, not even the violation markers; otherwise
	 * violationList must already be non-null.
	 */
	public void showViolationsOnMap() {
		BDLocation lastLoc = ScanApp.lastLocation;
		if (lastLoc != null) {
			LatLng myCenter = new LatLng(lastLoc.getLatitude(), lastLoc.getLongitude());
			
			// Zoom level 17 gives a close street-level view around the car.
			mapStatus = new MapStatus.Builder().target(myCenter).zoom(17).build();
			mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);					
			baiduMap.animateMapStatus(mapStatusUpdate);
			//判断选中标记是否存在
			if (selectedMarker == null) {
				selectedMarker = new MarkerOptions();
				BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.drawable.selmarker);
				selectedMarker.icon(descriptor);
			}
			//如果存在则先去除覆盖
			if (selectedOverlay != null) {
				selectedOverlay.remove();
			}
			selectedMarker.position(myCenter);
			selectedOverlay = baiduMap.addOverlay(selectedMarker);
			overlay = selectedOverlay;//点击地点或地址时换成选中的地点
			// Both arrays are reallocated on every call to match the current violationList size.
			violationOverlays = new Overlay[this.violationList.size()];
			violationMarkers = new MarkerOptions[this.violationList.size()];
			for (int i = 0; i < violationList.size(); i++) {
				violationMarkers[i] = new MarkerOptions();
				BitmapDescriptor descriptor = BitmapDescriptorFactory
						.fromResource(R.drawable.main_nearby_violation_level_2);
				violationMarkers[i].icon(descriptor);
				PoiInfo v = (PoiInfo) violationList.get(i);
				violationMarkers[i].position(v.location);
				violationOverlays[i] = baiduMap.addOverlay(violationMarkers[i]);
			}
		}

	}
	
	/**
	 * Expects an object whose "data" array holds items with string fields lat, lng and address.
	 * For example {"lat":"31.2","lng":"121.5"} becomes LatLng(31.2, 121.5), with latitude first.
	 * On any exception the trace is printed. If the failure comes before the new list is created
	 * (bad JSON or no "data"), violationList keeps its old value; otherwise it keeps the items
	 * parsed before the failure.
	 */
	public void parseViolations(String resp) {
		try {
			JSONObject root = new JSONObject(resp);
			JSONArray items = root.getJSONArray("data");
			violationList = new ArrayList();
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				String lng = item.getString("lng");
				String lat = item.getString("lat");
				String address = item.getString("address");
				PoiInfo info = new PoiInfo();
				info.address = address;
				info.location = new LatLng(Double.valueOf(lat),
						Double.valueOf(lng));
				violationList.add(info);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftslide2:
			this.finish();
			break;
		default:
			break;
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_broke_rule_dangerous);
		this.initViews();
		metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Enabled here and disabled again in onDestroy, so the location layer lives as long as the
		// activity.
		baiduMap.setMyLocationEnabled(true);//开启我的位置标注
		this.startFetch();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// The location layer is turned off before the map view is destroyed, while baiduMap is
		// still usable.
		baiduMap.setMyLocationEnabled(false);//关闭我的位置标注
		mapView.onDestroy();
		super.onDestroy();
	}

}

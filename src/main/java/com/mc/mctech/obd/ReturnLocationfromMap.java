package com.mc.mctech.obd;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public class ReturnLocationfromMap extends Activity implements BaiduMap.OnMapClickListener,
		OnGetGeoCoderResultListener {
	BaiduMap baiduMap;
	Overlay overlay;
	GeoCoder geoCoder;
	LatLng selectedLocation;
	String selectedAddress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pick_on_map);
		baiduMap = ((MapView) findViewById(R.id.mapView)).getMap();
		if (ScanApp.currentLatLng != null) {
			baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(ScanApp.currentLatLng));
		}
		baiduMap.setOnMapClickListener(this);
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
		findViewById(R.id.btn_close).setOnClickListener(new MapFinishClickListener(this));
		findViewById(R.id.btn_ok).setOnClickListener(new MapConfirmClickListener(this));
	}

	// 点击地图选定位置, 再反查地址
	@Override
	public void onMapClick(LatLng point) {
		selectedLocation = point;
		if (overlay != null) {
			overlay.remove();
		}
		overlay = baiduMap.addOverlay(new MarkerOptions().position(point)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.selmarker)));
		geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point));
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		selectedAddress = result.getAddress();
	}
}

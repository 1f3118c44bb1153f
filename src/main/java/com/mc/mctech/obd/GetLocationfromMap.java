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

public class GetLocationfromMap extends Activity implements BaiduMap.OnMapClickListener {
	BaiduMap baiduMap;
	Overlay overlay;
	LatLng endLocation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pick_on_map);
		baiduMap = ((MapView) findViewById(R.id.mapView)).getMap();
		if (ScanApp.currentLatLng != null) {
			baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(ScanApp.currentLatLng));
		}
		baiduMap.setOnMapClickListener(this);
		findViewById(R.id.btn_close).setOnClickListener(new GetLocationCloseListener(this));
		findViewById(R.id.btn_ok).setOnClickListener(new GetLocationRouteListener(this));
	}

	// 点击地图选定终点
	@Override
	public void onMapClick(LatLng point) {
		endLocation = point;
		if (overlay != null) {
			overlay.remove();
		}
		overlay = baiduMap.addOverlay(new MarkerOptions().position(point)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.selmarker)));
	}
}

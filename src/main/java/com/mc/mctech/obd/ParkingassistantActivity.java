package com.mc.mctech.obd;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;

import java.util.ArrayList;
import java.util.List;

public class ParkingassistantActivity extends Activity implements View.OnClickListener, OnGetPoiSearchResultListener {
	LatLng currentLocation;
	LatLng selectedLocation;
	TextView titleView;
	MapView mapView;
	BaiduMap baiduMap;
	ListView poiList;
	MarkerOptions myCarMarker;
	Overlay selectedMarker;
	List poiResults;
	PoiSearch poiSearch = null;

	private void initViews() {
		titleView = (TextView) findViewById(R.id.inn_header_title);
		titleView.setText("停车助手");
		findViewById(R.id.real_btn).setOnClickListener(this);
		poiList = (ListView) findViewById(R.id.poilist);
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(this);
		mapView = (MapView) findViewById(R.id.mapview_layout);
		baiduMap = mapView.getMap();
		poiList.setOnItemClickListener(new PoiItemClickListener(this));
	}

	private void showMyCar() {
		BDLocation location = ScanApp.lastLocation;
		if (location != null) {
			if (myCarMarker == null) {
				myCarMarker = new MarkerOptions();
			}
			myCarMarker.visible(true);
			myCarMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.mycar));
			myCarMarker.position(new LatLng(location.getLatitude(), location.getLongitude()));
			baiduMap.addOverlay(myCarMarker);
		}
	}

	private void searchNearbyParking() {
		BDLocation location = ScanApp.lastLocation;
		if (location != null) {
			currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
			poiSearch.searchNearby(new PoiNearbySearchOption().location(currentLocation)
					.radius(2000).keyword("停车场").pageCapacity(10).pageNum(0));
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.real_btn) {
			BDLocation pt1 = new BDLocation();
			pt1.setCoorType("bd09ll");
			if (currentLocation != null) {
				pt1.setLatitude(currentLocation.latitude);
				pt1.setLongitude(currentLocation.longitude);
			}
			BDLocation pt2 = new BDLocation();
			pt2.setCoorType("bd09ll");
			if (selectedLocation != null) {
				pt2.setLatitude(selectedLocation.latitude);
				pt2.setLongitude(selectedLocation.longitude);
			}
			BDLocation sl = LocationClient.getBDLocationInCoorType(pt1, "bd09ll2gcj");
			BDLocation dl = LocationClient.getBDLocationInCoorType(pt2, "bd09ll2gcj");
			BNRoutePlanNode sNode = new BNRoutePlanNode(sl.getLongitude(), sl.getLatitude(), "wdwz", null, BNRoutePlanNode.CoordinateType.GCJ02);
			BNRoutePlanNode mNode = new BNRoutePlanNode(dl.getLongitude(), dl.getLatitude(), "mdd", null, BNRoutePlanNode.CoordinateType.GCJ02);
			List list = new ArrayList();
			list.add(sNode);
			list.add(mNode);
			BaiduNaviManager.getInstance().launchNavigator(this, list, 4, true, new NaviRoutePlanListener(this, sNode));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parkingassistant);
		initViews();
		searchNearbyParking();
	}

	@Override
	protected void onDestroy() {
		poiSearch.destroy();
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			Toast.makeText(this, "未找到结果", Toast.LENGTH_LONG).show();
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			baiduMap.clear();
			selectedLocation = result.getAllPoi().get(0).location;
			poiResults = result.getAllPoi();
			poiList.setAdapter(new PoiInfoAdapter(this, poiResults));
			showMyCar();
			PoiOverlay overlay = new PoiClickOverlay(this, baiduMap);
			baiduMap.setOnMarkerClickListener(overlay);
			overlay.setData(result);
			overlay.addToMap();
			overlay.zoomToSpan();
		}
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
	}
}

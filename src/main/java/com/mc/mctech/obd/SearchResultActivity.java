/*
 * Runs a Baidu POI keyword search, either around the current position or across the app's city,
 * and shows the hits both as a list and as map markers. onCreate opens the preferences, builds the
 * views and issues one search. The SDK then calls onGetPoiResult, which fills the list adapter and
 * the marker overlay. The item, long-click, back and map-toggle listeners each receive this
 * activity. addToCollection and saveCollection keep favourites as one JSON string under "res" in
 * the "collect" preferences file, so the two must agree on its layout.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.PoiInfo.POITYPE;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchResultActivity extends Activity implements OnGetPoiSearchResultListener {

	private PoiSearch poiSearch = null;
	MapView mapView;
	TextView titleView;
	ListView poiListView;
	BaiduMap baiduMap;
	LatLng location;
	/**
	 * Holds the POIs of the latest search that returned NO_ERROR; it stays null until then.
	 */
	List poiList;
	ScanApp app;
	LayoutInflater inflater;
	Overlay overlay;

	/**
	 * Distances above 1000 become kilometres rounded to two decimals. For example, 2345 gives
	 * 234.5 hundredths, which rounds to 235 and prints as 2.35 with the kilometre unit. Exactly
	 * 1000 stays in metres.
	 */
	private String formatDistance(int distance) {
		String result = "";
		if (distance > 1000) {
			result = Math.round((float) distance / 1000f * 100) / 100f + "公里";
		} else {
			result = distance + "米";
		}
		return result;
	}

	private void initViews() {
		titleView = (TextView) this.findViewById(R.id.inn_header_title);
		titleView.setText("检索结果");
		poiListView = (ListView) findViewById(R.id.poilistview);
		
		poiListView.setOnItemLongClickListener(new SearchResultLongClickListener(this));
		
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(this);
		mapView = (MapView) findViewById(R.id.mapView);
		baiduMap = mapView.getMap();
		poiListView
				.setOnItemClickListener(new SearchResultItemClickListener(this));
		findViewById(R.id.inn_header_btn_back).setOnClickListener(new SearchResultBackListener(this));
		findViewById(R.id.maporlist).setOnClickListener(new SearchResultMapToggleListener(this));
	}
	SharedPreferences preferences;

	/**
	 * Appends one POI by decoding every stored entry back into PoiInfo, adding the new one last
	 * and rewriting the whole list through saveCollection. No uid check is made, so the same POI
	 * can be stored twice.
	 */
	public void addToCollection(PoiInfo poiInfo){
		List oldList=new ArrayList();
		
		// An absent or empty "res" means there are no favourites yet, so only the new POI is
		// saved.
		if(this.preferences.getString("res", "")==null||this.preferences.getString("res", "").equals("")){
			oldList.add(poiInfo);
			this.saveCollection(oldList);
		}else{
			String oldRes=this.preferences.getString("res","");
			try {
				JSONObject json=new JSONObject(oldRes);
				JSONArray arr=json.getJSONArray("address");
				for(int i=0;i<arr.length();i++){
					JSONObject e=arr.getJSONObject(i);
					PoiInfo poi=new PoiInfo();
					// saveCollection writes the location as latitude, a hyphen, then longitude, so
					// part 0 is read as latitude and part 1 as longitude.
					String lat=e.getString("location").split("-")[0];
					String lng=e.getString("location").split("-")[1];
					poi.uid=e.getString("uid");
					poi.type=POITYPE.fromInt((e.getInt("type")));
					poi.phoneNum=e.getString("phoneNum");
					poi.name=e.getString("name");
					poi.location=new LatLng(Double.valueOf(lat), Double.valueOf(lng));
					poi.isPano=e.getBoolean("isPano");
					poi.hasCaterDetails=e.getBoolean("hasCaterDetails");
					poi.city=e.getString("city");
					poi.address=e.getString("address");
					oldList.add(poi);
				}
				oldList.add(poiInfo);
				this.saveCollection(oldList);
				} catch (Exception e) {
					Toast.makeText(SearchResultActivity.this, "收藏失败", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
		}
	}
	
	/**
	 * Turns each PoiInfo into an object with the keys addToCollection reads back, wraps the array
	 * under "address" and overwrites "res". commit writes synchronously before the success toast.
	 * An item with a null location or type takes the exception path, so nothing is stored.
	 */
	public void saveCollection(List newList) {
		JSONArray arr = new JSONArray();
		try {
			for (int i = 0; i < newList.size(); i++) {
				String lat = ((PoiInfo) newList.get(i)).location.latitude+"";
				String lng = ((PoiInfo) newList.get(i)).location.longitude+"";
				JSONObject json = new JSONObject();
				json.put("uid", ((PoiInfo) newList.get(i)).uid);
				json.put("phoneNum", ((PoiInfo) newList.get(i)).phoneNum);
				json.put("location", lat + "-" + lng);
				json.put("type", ((PoiInfo) newList.get(i)).type.getInt());
				json.put("name",((PoiInfo) newList.get(i)).name);
				json.put("city",((PoiInfo) newList.get(i)).city);
				json.put("address",((PoiInfo) newList.get(i)).address);
				json.put("isPano", ((PoiInfo) newList.get(i)).isPano);
				json.put("hasCaterDetails",
						((PoiInfo) newList.get(i)).hasCaterDetails);
				arr.put(i, json);
			}
			JSONObject root = new JSONObject();
			root.put("address", arr);
			String res = root.toString();
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("res", res);
			editor.commit();
			Toast.makeText(SearchResultActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Toast.makeText(SearchResultActivity.this, "收藏失败", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Opened before initViews, so listeners created there can use addToCollection at once.
		preferences = this.getSharedPreferences("collect", Context.MODE_PRIVATE);
		setContentView(R.layout.searchtarget_result);
		app = (ScanApp) getApplication();
		initViews();
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The boolean extra "around" picks a nearby search: 5000 m around ScanApp.currentLatLng,
		// first page, 10 hits. Otherwise the same "name" keyword is searched in the app's city
		// name, first page.
		if (this.getIntent().getBooleanExtra("around", false))
			poiSearch
					.searchNearby(new PoiNearbySearchOption()
							.location(ScanApp.currentLatLng)
							.radius(5000)
							.keyword(
									getIntent().getStringExtra("name"))
							.pageNum(0).pageCapacity(10));
		else
			poiSearch.searchInCity(new PoiCitySearchOption().city(
					this.app.getCityName()).keyword(
					getIntent().getStringExtra("name")).pageNum(0));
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
		poiSearch.destroy();
		mapView.onDestroy();
		super.onDestroy();
	}

	/**
	 * 获取POI详情搜索结果，得到searchPoiDetail返回的搜索结果
	 */
	public void onGetPoiDetailResult(PoiDetailResult result) {
	}

	/**
	 * 获取POI搜索结果，包括searchInCity，searchNearby，searchInBound返回的搜索结果
	 */
	@Override
	public void onGetPoiResult(PoiResult result) {
		// A null result or RESULT_NOT_FOUND ends in a long toast. Any other error code except
		// NO_ERROR leaves the screen unchanged.
		if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			Toast.makeText(SearchResultActivity.this, "未找到结果",
					Toast.LENGTH_LONG).show();
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			
			poiList = result.getAllPoi();
		
			
			PoiResultAdapter adapter = new PoiResultAdapter(this,
					
					poiList);
			poiListView.setAdapter(adapter);
			// Removes markers from any earlier result so only the new hits are drawn.
			baiduMap.clear();
			poiList = result.getAllPoi();
			PoiOverlay overlay = new PoiMarkerOverlay(this,
					baiduMap);
			// The overlay also handles marker clicks, so it is registered on the map before its
			// markers are added.
			baiduMap.setOnMarkerClickListener(overlay);
			overlay.setData(result);
			overlay.addToMap();
			// zoomToSpan fits all markers, then the fixed zoom of 14 applied next replaces the
			// zoom level it chose.
			overlay.zoomToSpan();
			MapStatusUpdate u = MapStatusUpdateFactory
					.newMapStatus(new MapStatus.Builder().zoom(14.0f).build());
			baiduMap.setMapStatus(u);

		}
	}
}

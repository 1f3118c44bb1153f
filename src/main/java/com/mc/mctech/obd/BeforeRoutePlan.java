/*
 * Lets the user choose a driving destination and hands it to RoutePlanActivity. The destination is
 * typed into an autocomplete field whose dropdown is refilled from SuggestionSearch results, or it
 * comes back as text from VoiceTextActivity. POI search results arrive in onGetPoiResult, which
 * fills the list view, draws a marker overlay and takes the first hit as the end point. The calc
 * button starts route planning only once both startLatLng and endLatLng are set, passing the city
 * and the four coordinates as extras.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo;
import com.baidu.mapapi.search.sug.SuggestionSearch;

import java.util.List;

public class BeforeRoutePlan extends Activity implements View.OnClickListener,
		OnGetPoiSearchResultListener,OnGetSuggestionResultListener {
	ImageButton backButton;
	TextView titleView;
	LinearLayout bottomLayout;
	/**
	 * Both search clients are created in initViews and report back to this activity through the
	 * two listener interfaces it implements.
	 */
	PoiSearch poiSearch = null;
	SuggestionSearch suggestionSearch = null;
	AutoCompleteTextView endInput;
	MapView mapView;
	ListView poiListView;
	BaiduMap baiduMap;
	Overlay overlay;
	String city;
	Button calcButton;
	/**
	 * Raw list holding the hits of the last successful POI search; it is shared with the list
	 * adapter and replaced on every new result.
	 */
	List poiList;
	ImageView searchButton;
	private Handler handler = new LocationHandler(this);
	/**
	 * Starts empty and is rebuilt from scratch on each suggestion result, so the dropdown only
	 * shows the latest query's keys.
	 */
	private ArrayAdapter suggestionAdapter = null;
	LatLng startLatLng;
	/**
	 * Set to the first POI of each successful search; the calc button refuses to proceed while
	 * this or startLatLng is null.
	 */
	LatLng endLatLng;
	
	/**
	 * Must run after setContentView, because every findViewById here reads the inflated
	 * before_route_plan layout.
	 */
	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.inn_header_btn_back);
		backButton.setOnClickListener(this);
		searchButton = (ImageView)findViewById(R.id.voidsearch);
		searchButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.inn_header_title);
		titleView.setText("导航");
		poiListView = (ListView) findViewById(R.id.poilistview);
		bottomLayout = (LinearLayout) findViewById(R.id.bottomlayout);
		calcButton = (Button) findViewById(R.id.online_calc_btn);
		calcButton.setOnClickListener(this);
		mapView = (MapView) findViewById(R.id.mapView);
		// The map obtained here is the one cleared and drawn on in onGetPoiResult.
		baiduMap = mapView.getMap();
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(this);
		suggestionSearch = SuggestionSearch.newInstance();
		suggestionSearch.setOnGetSuggestionResultListener(this);
		endInput = (AutoCompleteTextView) findViewById(R.id.endL);
		endInput.addTextChangedListener(new SuggestionWatcher(this));
		suggestionAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_dropdown_item_1line);
		endInput.setAdapter(suggestionAdapter);
		// Focus goes to the destination field so typing can start at once.
		endInput.requestFocus();
		
		poiListView.setOnItemClickListener(new PoiListItemClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 100 (started from the voice search button) with result code 10 is accepted.
		// Setting the text also fires the attached text watcher, just as typing would.
		if (requestCode == 100 && resultCode == 10) {
			String searchText = data.getStringExtra("text");
			endInput.setText(searchText);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.inn_header_btn_back:
			this.finish();
			break;

		case R.id.online_calc_btn:
			// Both endpoints are required; otherwise only a toast is shown and no activity starts.
			if (endLatLng != null && startLatLng != null) {
				Intent intent = new Intent();
				// The city and coordinates travel as separate extras under curCity, startLat,
				// startLng, endLat and endLng.
				intent.putExtra("curCity", city);
				intent.putExtra("startLat", startLatLng.latitude);
				intent.putExtra("startLng", startLatLng.longitude);
				intent.putExtra("endLat", endLatLng.latitude);
				intent.putExtra("endLng", endLatLng.longitude);
				intent.setClass(BeforeRoutePlan.this, RoutePlanActivity.class);
				startActivity(intent);
			} else {
				Toast.makeText(BeforeRoutePlan.this, "请先确认目的地", Toast.LENGTH_SHORT)
						.show();
			}
			
			break;
		case R.id.voidsearch:
			Intent searchIntent = new Intent();
			searchIntent.setClass(BeforeRoutePlan.this, VoiceTextActivity.class);
			// Request code 100 is the value onActivityResult checks for.
			startActivityForResult(searchIntent, 100);
			break;
		default:
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.before_route_plan);
		city = ScanApp.currentCity;
		this.initViews();
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {

	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		// A null or not-found result only shows a toast, so the previous list, map and endLatLng
		// stay as they were.
		if (result == null
				|| result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			Toast.makeText(this, "未找到结果", Toast.LENGTH_LONG).show();
			return;
		}
		// Error codes other than not-found and no-error fall through without any feedback.
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			// Clearing first removes every overlay from the previous search before the new markers
			// are added.
			baiduMap.clear();

			PoiInfo p = result.getAllPoi().get(0);
			// The first hit becomes the default destination, so the calc button works without
			// tapping a list item.
			this.endLatLng = p.location;
			poiList = result.getAllPoi();
			if (poiList.size() > 0) {
				// The bottom panel is only ever made visible here; nothing in this class hides it
				// again.
				bottomLayout.setVisibility(View.VISIBLE);
			}
			poiListView.setAdapter(new PoiResultAdapter(this, poiList));
			PoiOverlay overlay = new DestinationPoiOverlay(this, baiduMap);
			// The overlay is registered as the marker click listener, so taps on its markers are
			// routed to it.
			baiduMap.setOnMarkerClickListener(overlay);
			overlay.setData(result);
			overlay.addToMap();
			// Zooms and pans the map so that all of the result markers fit on screen.
			overlay.zoomToSpan();
		}
	}

	@Override
	public void onGetSuggestionResult(SuggestionResult res) {
		// A null result or a null suggestion list leaves the current dropdown entries untouched.
		if (res == null || res.getAllSuggestions() == null) {
            return;
        }
        suggestionAdapter.clear();
        for (SuggestionInfo info : res.getAllSuggestions()) {
            // Suggestions without a key are skipped, so the adapter only ever holds non-null
            // strings.
            if (info.key != null)
                suggestionAdapter.add(info.key);
        }
        suggestionAdapter.notifyDataSetChanged();
	}
}

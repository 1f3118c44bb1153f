/*
 * Lets the user pick a navigation destination. It lists the 20 newest rows of the SQLite "history"
 * table, shows saved home and company coordinates from the "hcaddress" preferences, and runs a
 * Baidu PoiSearch whose results fill poiList through onGetPoiResult. The home and company rows
 * open ReturnLocationfromMap, with request codes 1 and 2, while nothing is saved yet. After that
 * they launch RoutePlanActivity with endLat/endLng. Picks come back in onActivityResult with
 * result code 99 and are written to the preferences. onCreate must run initViews before
 * loadHistory, since loadHistory uses historyList. onDestroy releases the search, cursor and
 * database helper.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.mc.mctech.obd.db.DatabaseHelper;

import java.util.List;

public class NewBeforeRoutePlan extends Activity implements View.OnClickListener,
		OnGetPoiSearchResultListener {

	LinearLayout companyLayout, homeLayout, bottomLayout, historyTargetLayout,
			aroundLayout, favoriteLayout, mapSelectLayout;
	/**
	 * Null means no home or company has been saved yet. onClick uses this to choose between
	 * picking a location and starting a route.
	 */
	LatLng homeLatLng, companyLatLng;
	ListView historyList, poiList;
	TextView homeAddressText, companyAddressText;
	AutoCompleteTextView endInput;
	LinearLayout historyLayout;
	Button cancelButton;
	ImageView voiceSearchButton;
	/**
	 * Holds the latest result.getAllPoi() list that backs poiList's adapter.
	 */
	List poiResults;
	PoiSearch poiSearch = null;
	ScanApp scanApp;
	Context context = this;
	DatabaseHelper dbHelper;
	/**
	 * Owned by this activity and left open while the history adapter reads from it. It is closed
	 * in onDestroy.
	 */
	Cursor historyCursor;

	private void loadHistory() {
		dbHelper = new DatabaseHelper(NewBeforeRoutePlan.this);
		// Newest first by _id, capped at 20 rows.
		historyCursor = dbHelper.getReadableDatabase().rawQuery(
				"select * from history order by _id desc limit 20", null);

		// SimpleCursorAdapter needs an _id column in the cursor. The "name" and "address" columns
		// map to the R.id.name and R.id.address views of each row.
		SimpleCursorAdapter sca = new SimpleCursorAdapter(this, R.layout.navhistory_item,
				historyCursor, new String[] { "name", "address" }, new int[] {
						R.id.name, R.id.address });
		historyList.setAdapter(sca);
		// The click listener gets the same cursor so it can read the row that was tapped.
		historyList.setOnItemClickListener(new RoutePlanItemClickListener(this, historyCursor));
	}

	private void initViews() {
		((TextView) findViewById(R.id.inn_header_title)).setText("导航目的地");
		findViewById(R.id.inn_header_btn_back).setOnClickListener(this);
		companyLayout = (LinearLayout) findViewById(R.id.setcompany);
		homeLayout = (LinearLayout) findViewById(R.id.sethome);
		bottomLayout = (LinearLayout) findViewById(R.id.bottomlayout);
		historyTargetLayout = (LinearLayout) findViewById(R.id.historytarget);
		aroundLayout = (LinearLayout) findViewById(R.id.aroundme);
		favoriteLayout = (LinearLayout) findViewById(R.id.favorite);
		mapSelectLayout = (LinearLayout) findViewById(R.id.selfrommap);
		voiceSearchButton = (ImageView) findViewById(R.id.voidsearch);
		voiceSearchButton.setOnClickListener(this);
		homeAddressText = (TextView) findViewById(R.id.homeaddress);
		companyAddressText = (TextView) findViewById(R.id.companyaddress);
		historyLayout = (LinearLayout) findViewById(R.id.historylayout);
		cancelButton = (Button) findViewById(R.id.cancelbutton);
		companyLayout.setOnClickListener(this);
		homeLayout.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		aroundLayout.setOnClickListener(this);
		favoriteLayout.setOnClickListener(this);
		mapSelectLayout.setOnClickListener(this);
		// 获取poi搜索实例



		poiSearch = PoiSearch.newInstance();
		// Results of searches started elsewhere (the text watcher below) arrive in this activity's
		// onGetPoiResult.
		poiSearch.setOnGetPoiSearchResultListener(this);
		endInput = (AutoCompleteTextView) findViewById(R.id.endL);
		endInput.setOnClickListener(this);
		// Typing in the destination box is what drives the POI search. The watcher holds this
		// activity.
		endInput.addTextChangedListener(new PoiSearchTextWatcher(this));
		historyList = (ListView) findViewById(R.id.historylist);
		poiList = (ListView) findViewById(R.id.poilistview);
        poiList.setOnItemClickListener(new PoiResultClickListener(this));


		// Coordinates are stored as strings. The default "0" marks "not saved". Only latitude is
		// tested, and a stored value such as "31.2" (from 31.2 + "") counts as set.
		SharedPreferences sharein = getSharedPreferences("hcaddress", Context.MODE_PRIVATE);
		String homeLati = sharein.getString("homelat", "0");
		String homeLng = sharein.getString("homelng", "0");
		String companyLati = sharein.getString("comlat", "0");
		String companyLng = sharein.getString("comlng", "0");
		if (!homeLati.equals("0")) {
			homeLatLng = new LatLng(Double.parseDouble(homeLati),
					Double.parseDouble(homeLng));
			homeAddressText.setText(sharein.getString("homeaddress", "0"));
		}
		if (!companyLati.equals("0")) {
			companyLatLng = new LatLng(Double.parseDouble(companyLati),
					Double.parseDouble(companyLng));
			companyAddressText.setText(sharein.getString("comaddress", "0"));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 100 is the voice search. Result code 10 carries the recognised text in the
		// "text" extra, which is put into the destination box.
		if (requestCode == 100 && resultCode == 10) {
			String address = data.getStringExtra("text");
			endInput.setText(address);
		} else if (requestCode == 1 && resultCode == 99) {
			// 回家地址
			if (data != null) {
				// Request 1 with result 99 is the home pick. lat and lng default to 0.0 when
				// missing, and each is stored as its string form.
				SharedPreferences.Editor shareout = getSharedPreferences(
						"hcaddress", Context.MODE_PRIVATE).edit();
				shareout.putString("homelat", data.getDoubleExtra("lat", 0.0)
						+ "");
				shareout.putString("homelng", data.getDoubleExtra("lng", 0.0)
						+ "");
				shareout.putString("homeaddress", data.getStringExtra("address")
						+ "");
				// commit writes synchronously, so a later initViews reads the new values.
				shareout.commit();
				// Updating the in-memory field makes the next tap on the home row start route
				// planning instead of picking again.
				homeLatLng = new LatLng(data.getDoubleExtra("lat", 0.0),
						data.getDoubleExtra("lng", 0.0));
				homeAddressText.setText(data.getStringExtra("address"));
			}

		} else if (requestCode == 2 && resultCode == 99) {
			if (data != null) {
				// 公司地址
				SharedPreferences.Editor shareout = getSharedPreferences(
						"hcaddress", Context.MODE_PRIVATE).edit();
				// Same storage as the home branch, but under the "com" keys for request code 2.
				shareout.putString("comlat", data.getDoubleExtra("lat", 0.0)
						+ "");
				shareout.putString("comlng", data.getDoubleExtra("lng", 0.0)
						+ "");
				shareout.putString("comaddress",
						data.getStringExtra("address") + "");
				shareout.commit();
				// After this, taps on the company row go straight to RoutePlanActivity.
				companyLatLng = new LatLng(data.getDoubleExtra("lat", 0.0),
						data.getDoubleExtra("lng", 0.0));
				companyAddressText.setText(data.getStringExtra("address"));
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.inn_header_btn_back:
			finish();
			break;
		case R.id.endL:
			// Focusing the destination box switches to search mode by hiding the history and
			// bottom panels and showing the POI list and cancel button. The cancel case below
			// restores the other state.
			historyTargetLayout.setVisibility(View.GONE);
			historyLayout.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
			poiList.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.VISIBLE);
			break;
		case R.id.voidsearch:
			intent = new Intent();
			intent.setClass(this, VoiceTextActivity.class);
			startActivityForResult(intent, 100);
			break;
		case R.id.cancelbutton:
			historyTargetLayout.setVisibility(View.VISIBLE);
			historyLayout.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.VISIBLE);
			poiList.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			break;
		case R.id.sethome:
			// With no saved home, the location picker is opened with request code 1, and
			// onActivityResult stores the answer.
			if (homeLatLng == null) {
				intent = new Intent();
				intent.setClass(this, ReturnLocationfromMap.class);
				startActivityForResult(intent, 1);
			} else {
				intent = new Intent();
				intent.putExtra("endLat", homeLatLng.latitude);
				intent.putExtra("endLng", homeLatLng.longitude);
				intent.setClass(this, RoutePlanActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.setcompany:
			// As with home, but request code 2 goes to the company branch of onActivityResult.
			if (companyLatLng == null) {
				intent = new Intent();
				intent.setClass(this, ReturnLocationfromMap.class);
				startActivityForResult(intent, 2);
			} else {
				intent = new Intent();
				intent.putExtra("endLat", companyLatLng.latitude);
				intent.putExtra("endLng", companyLatLng.longitude);
				intent.setClass(this, RoutePlanActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.aroundme:
			intent = new Intent();
			intent.setClass(this, AroundMeNav.class);
			startActivity(intent);
			break;
		case R.id.favorite:
			intent = new Intent();
			intent.setClass(this, CollectAddressActivity.class);
			startActivity(intent);
			// Must follow startActivity to apply the slide animation to this transition.
			overridePendingTransition(R.anim.enter_left, R.anim.exit_left);
			break;
		case R.id.selfrommap:
			intent = new Intent();
			intent.setClass(this, GetLocationfromMap.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newbefore_route_plan);
		scanApp = (ScanApp) getApplication();
		initViews();
		loadHistory();
	}

	@Override
	protected void onDestroy() {
		// Frees the search instance, then closes the cursor before the helper that opened its
		// database.
		poiSearch.destroy();
		historyCursor.close();
		dbHelper.close();
		super.onDestroy();
	}

	// for poi search

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		// A null result or "not found" shows a toast and leaves the current list unchanged. Other
		// error codes fall through both checks with no change.
		if (result == null
				|| result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			Toast.makeText(this, "未找到结果", Toast.LENGTH_LONG)
					.show();

			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {

			poiResults = result.getAllPoi();

			// A new adapter replaces the old one on each successful search.
			poiList.setAdapter(new PoiResultAdapter(NewBeforeRoutePlan.this,poiResults));
			return;
		}
	}

}

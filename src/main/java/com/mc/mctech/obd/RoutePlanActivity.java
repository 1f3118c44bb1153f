/*
 * Shows driving routes from the last known location to a destination passed in the launching
 * Intent, and starts turn-by-turn navigation. onCreate reads the destination, then centerOnStart
 * takes the start from ScanApp.lastLocation and fires three asynchronous route searches: shortest
 * distance, shortest time and avoid-jam. Each search reports to its own listener object, built
 * with this activity. The three tab views recolour the three route overlays and show the chosen
 * route's time and distance. The real_btn click can store the destination in the history table,
 * then hands both points to BaiduNaviManager with the mode picked by the last tab click.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption.DrivingPolicy;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.navisdk.adapter.BNOuterTTSPlayerCallback;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNRoutePlanNode.CoordinateType;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.baidu.navisdk.model.modelfactory.RoutePlanModel;
import com.mc.mctech.obd.db.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanActivity extends Activity implements View.OnClickListener {

	LatLng startPoint, endPoint;
	BaiduMap baiduMap;
	ImageButton backButton;
	TextView titleView, minDistView, minTimeView, avoidJamView;
	TextView needTimeView, totalDistanceView;
	private RoutePlanModel routePlanModel = null;
	/**
	 * Navigator mode passed to launchNavigator: tab clicks set 4 (distance), 2 (time) or 16 (avoid
	 * jam). It starts at 4, matching the distance tab that onCreate highlights.
	 */
	int searchMode = 4;
	/**
	 * Opaque purple used for the selected route. Unselected routes are drawn in Color.GRAY.
	 */
	public final static int ROUTE_COLOR=new Color().rgb(139, 0, 255);
	MapView mapView = null;
	int routeIndex = -1;
	RouteLine routeLine = null;
	DrivingRouteLine minTimeRoute = null;
	DrivingRouteLine minDistRoute = null;
	DrivingRouteLine avoidJamRoute = null;
	OverlayManager overlayManager = null;
	DrivingRouteOverlay minTimeOverlay = null;
	DrivingRouteOverlay minDistOverlay = null;
	DrivingRouteOverlay noJamOverlay = null;
	RoutePlanSearch disSearch = null, timeSearch = null, jamSearch = null;
	String destName = "", destAddress = "";
	

	/**
	 * One listener per search, so each result comes back to a known policy. Each listener gets
	 * this activity so it can reach the fields above.
	 */
	OnGetRoutePlanResultListener disResultListener = new DisRouteListener(this);
	OnGetRoutePlanResultListener timeResultListener = new TimeRouteListener(this);
	OnGetRoutePlanResultListener jamResultListener = new JamRouteListener(this);

	/*******************************************************************
	 * 导航语音播报回调
	 */
	private BNOuterTTSPlayerCallback ttsCallback = new TtsPlayerCallback(this);

	/**
	 * @param duration
	 *            秒
	 */
	String formatDuration(int duration) {
		// Integer division truncates, so leftover seconds are dropped. For example, 3725 s gives
		// 62 minutes and 1 hour, so "1小时2分钟". 45 s gives "0分钟".
		int minutes = duration / 60;
		int hours = minutes / 60;
		if (hours > 0) {
			return hours + "小时" + (minutes % 60) + "分钟";
		} else {
			return minutes + "分钟";
		}
	}

	/**
	 * 
	 * @function 以当前定位为起点显示周围的数据
	 * 
	 */
	private void centerOnStart() {
		// If no fix has been recorded yet, nothing happens: there is no start point, no camera
		// move and no search, and the user gets no message.
		BDLocation lastLocation = ScanApp.lastLocation;
		if (lastLocation != null) {
			startPoint = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
			// Zoom level 18 is a close street-level view centred on the start.
			MapStatusUpdate msUpdate = MapStatusUpdateFactory.newLatLngZoom(startPoint, 18);
			baiduMap.animateMapStatus(msUpdate);
			searchRoutes();
		}
	}

	/**
	 * @param distance
	 *            米
	 */
	String formatDistance(int distance) {
		String val;
		// Exactly 1000 m stays in metres ("1000米"). Above that the value is rounded to two
		// decimals. For example, 2468 → 2.468 → round(246.8)=247 → 2.47 → "2.47公里".
		if (distance > 1000) {
			float km = (float) distance / 1000f;
			km = (float) Math.round(km * 100) / 100;
			val = String.valueOf(km) + "公里";
		} else {
			val = String.valueOf(distance) + "米";
		}
		return val;
	}

	/**
	 * 
	 * @function 初始化地图最上面的标题和距离，时间等数据
	 *          
	 */
	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.inn_header_btn_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.inn_header_title);
		titleView.setText("导航");

		findViewById(R.id.real_btn).setOnClickListener(this);// 点击真实导航

		minDistView = (TextView) findViewById(R.id.mindist);
		minTimeView = (TextView) findViewById(R.id.mintime);
		avoidJamView = (TextView) findViewById(R.id.avoidjam);

		needTimeView = (TextView) findViewById(R.id.needtime);
		totalDistanceView = (TextView) findViewById(R.id.totaldistince);

		minDistView.setOnClickListener(this);
		minTimeView.setOnClickListener(this);
		avoidJamView.setOnClickListener(this);

		// The MapView is created in code and added to mapview_layout below, not inflated. baiduMap
		// must exist before centerOnStart or searchRoutes run.
		mapView = new MapView(this);
		baiduMap = mapView.getMap();

		// The three searches must be set up here, before onCreate calls centerOnStart, which uses
		// them.
		disSearch = RoutePlanSearch.newInstance();
		disSearch.setOnGetRoutePlanResultListener(disResultListener);
		timeSearch = RoutePlanSearch.newInstance();
		timeSearch.setOnGetRoutePlanResultListener(timeResultListener);
		jamSearch = RoutePlanSearch.newInstance();
		jamSearch.setOnGetRoutePlanResultListener(jamResultListener);
		ViewGroup container = (ViewGroup) findViewById(R.id.mapview_layout);
		container.addView(mapView);
	}

	/**
	 * 
	 * @function 用起点和终点按三种路线模式（时间最短，躲避拥堵，距离最短）检索驾车路线
	 * 
	 */
	private void searchRoutes() {
		// The map is cleared before the null check, so an early return still leaves it empty.
		baiduMap.clear();
		if (startPoint == null || endPoint == null) {
			Toast.makeText(this, "请先确定起点终点", Toast.LENGTH_SHORT).show();
			return;
		}
		/****************************************
		 * 起点和终点
		 */
		PlanNode stNode = PlanNode.withLocation(startPoint);
		PlanNode enNode = PlanNode.withLocation(endPoint);

		/**
		 * timeSearch、jamSearch、disSearch的路线模式（时间最短，躲避拥堵，距离最短）
		 */
		timeSearch.drivingSearch(new DrivingRoutePlanOption().policy(DrivingPolicy.ECAR_TIME_FIRST).from(stNode).to(enNode));
		jamSearch.drivingSearch(new DrivingRoutePlanOption().policy(DrivingPolicy.ECAR_AVOID_JAM).from(stNode).to(enNode));
		disSearch.drivingSearch(new DrivingRoutePlanOption().policy(DrivingPolicy.ECAR_DIS_FIRST).from(stNode).to(enNode));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.real_btn:
			// The click does nothing unless both points are set. endPoint is always set in
			// onCreate, so in practice this waits for a location fix.
			if (endPoint != null && startPoint != null) {
				// Only destinations with a non-empty name are stored. Coordinates are stored as
				// strings, with the flag "l".
				if (destName != null && destName.length() > 0) {
					DatabaseHelper dbHelper = new DatabaseHelper(RoutePlanActivity.this);
					SQLiteDatabase db = dbHelper.getWritableDatabase();
					ContentValues values = new ContentValues();
					values.put("lat", endPoint.latitude + "");
					values.put("lng", endPoint.longitude + "");
					values.put("name", destName);
					values.put("address", destAddress);
					values.put("flag", "l");
					db.insert("history", null, values);
					dbHelper.close();
				}

				// The map points are bd09ll coordinates. They are converted to GCJ-02 because the
				// navigator nodes below are declared CoordinateType.GCJ02.
				BDLocation a = new BDLocation();
				a.setCoorType("bd09ll");
				a.setLatitude(startPoint.latitude);
				a.setLongitude(startPoint.longitude);

				BDLocation b = new BDLocation();
				b.setCoorType("bd09ll");
				b.setLatitude(endPoint.latitude);
				b.setLongitude(endPoint.longitude);

				BDLocation gcj02 = LocationClient.getBDLocationInCoorType(a, "bd09ll2gcj");
				BDLocation gcj02b = LocationClient.getBDLocationInCoorType(b, "bd09ll2gcj");
				// BNRoutePlanNode takes longitude before latitude, unlike LatLng.
				BNRoutePlanNode sNode = new BNRoutePlanNode(gcj02.getLongitude(), gcj02.getLatitude(), "wdwz", null, CoordinateType.GCJ02);
				BNRoutePlanNode eNode = new BNRoutePlanNode(gcj02b.getLongitude(), gcj02b.getLatitude(), "mdd", null, CoordinateType.GCJ02);

				List<BNRoutePlanNode> planNodes = new ArrayList<>();
				planNodes.add(sNode);
				planNodes.add(eNode);

				// searchMode carries the last tab chosen, or 4 if none was clicked.
				BaiduNaviManager.getInstance().launchNavigator(RoutePlanActivity.this, planNodes, searchMode, true, new DemoRoutePlanListener(RoutePlanActivity.this, sNode));
			}
			break;
		case R.id.inn_header_btn_back:
			finish();
			break;
		case R.id.mindist:
			// Tabs do nothing until all three route overlays exist, that is, until every search
			// result has been handled.
			if (noJamOverlay == null || minTimeOverlay == null || minDistOverlay == null)
				return;
			searchMode = 4;
			minDistView.setBackgroundColor(Color.WHITE);
			minTimeView.setBackgroundColor(Color.parseColor("#CCCCCC"));
			avoidJamView.setBackgroundColor(Color.parseColor("#CCCCCC"));
			List<OverlayOptions> noJamOptional = noJamOverlay.getOverlayOptions();
			// The last OverlayOptions of each overlay is treated as the route polyline. It is
			// recoloured, and the overlay is redrawn, then that polyline is added again on its
			// own. Each tab does this in the order avoid-jam, time, distance.
			PolylineOptions noJamrouteOverlay = (PolylineOptions) noJamOptional.get(noJamOptional.size() - 1);
			noJamrouteOverlay.color(Color.GRAY);
			noJamrouteOverlay.width(12);
			noJamOverlay.removeFromMap();
			noJamOverlay.addToMap();
			baiduMap.addOverlay(noJamrouteOverlay);
			List<OverlayOptions> minTimeOptional = minTimeOverlay.getOverlayOptions();
			PolylineOptions minTimerouteOverlay = (PolylineOptions) minTimeOptional.get(minTimeOptional.size() - 1);
			minTimerouteOverlay.color(Color.GRAY);
			minTimerouteOverlay.width(12);
			minTimeOverlay.removeFromMap();
			minTimeOverlay.addToMap();
			baiduMap.addOverlay(minTimerouteOverlay);
			List<OverlayOptions> minDistOptional = minDistOverlay.getOverlayOptions();
			PolylineOptions minDistrouteOverlay = (PolylineOptions) minDistOptional.get(minDistOptional.size() - 1);
			minDistrouteOverlay.color(ROUTE_COLOR);
			minDistrouteOverlay.width(12);
			minDistOverlay.removeFromMap();
			minDistOverlay.addToMap();
			baiduMap.addOverlay(minDistrouteOverlay);
			// Duration is in seconds and distance in metres, as the format helpers expect.
			needTimeView.setText("耗时：" + formatDuration(minDistRoute.getDuration()));
			totalDistanceView.setText("里程：" + formatDistance(minDistRoute.getDistance()));
			break;

		case R.id.mintime:
			if (noJamOverlay == null || minTimeOverlay == null || minDistOverlay == null)
				return;
			searchMode = 2;
			minDistView.setBackgroundColor(Color.parseColor("#CCCCCC"));// CCCCCC
			minTimeView.setBackgroundColor(Color.WHITE);
			avoidJamView.setBackgroundColor(Color.parseColor("#CCCCCC"));

			List<OverlayOptions> noJamOptional1 = noJamOverlay.getOverlayOptions();
			PolylineOptions noJamrouteOverlay1 = (PolylineOptions) noJamOptional1.get(noJamOptional1.size() - 1);
			noJamrouteOverlay1.color(Color.GRAY);
			noJamrouteOverlay1.width(12);
			Log.i("RoutePlanactivity", "noJamrouteOverlay zindex:"+noJamrouteOverlay1.getZIndex());
			noJamOverlay.removeFromMap();
			noJamOverlay.addToMap();
			baiduMap.addOverlay(noJamrouteOverlay1);
			
			List<OverlayOptions> minTimeOptional1 = minTimeOverlay.getOverlayOptions();
			PolylineOptions minTimerouteOverlay1 = (PolylineOptions) minTimeOptional1.get(minTimeOptional1.size() - 1);
			minTimerouteOverlay1.color(ROUTE_COLOR);
			minTimerouteOverlay1.width(12);
			Log.i("RoutePlanactivity","minTimerouteOverlay zindex:"+minTimerouteOverlay1.getZIndex());
			minTimeOverlay.removeFromMap();
			minTimeOverlay.addToMap();
			baiduMap.addOverlay(minTimerouteOverlay1);
			
			
			List<OverlayOptions> minDistOptional1 = minDistOverlay.getOverlayOptions();
			PolylineOptions minDistrouteOverlay1 = (PolylineOptions) minDistOptional1.get(minDistOptional1.size() - 1);
			minDistrouteOverlay1.color(Color.GRAY);
			minDistrouteOverlay1.width(12);
			Log.i("RoutePlanactivity","minDistrouteOverlay zindex:"+minDistrouteOverlay1.getZIndex());
			minDistOverlay.removeFromMap();
			minDistOverlay.addToMap();
			baiduMap.addOverlay(minDistrouteOverlay1);
			// The labels follow the selected time route, not the distance route.
			needTimeView.setText("耗时：" + formatDuration(minTimeRoute.getDuration()));
			totalDistanceView.setText("里程：" + formatDistance(minTimeRoute.getDistance()));
			break;

		case R.id.avoidjam:
			if (noJamOverlay == null || minTimeOverlay == null || minDistOverlay == null)
				return;
			searchMode = 16;
			minDistView.setBackgroundColor(Color.parseColor("#CCCCCC"));
			minTimeView.setBackgroundColor(Color.parseColor("#CCCCCC")); // CCCCCC
			avoidJamView.setBackgroundColor(Color.WHITE);

			List<OverlayOptions> noJamOptional2 = noJamOverlay.getOverlayOptions();
			PolylineOptions noJamrouteOverlay2 = (PolylineOptions) noJamOptional2.get(noJamOptional2.size() - 1);
			noJamrouteOverlay2.color(ROUTE_COLOR);
			noJamrouteOverlay2.width(12);
			noJamOverlay.removeFromMap();
			noJamOverlay.addToMap();
			baiduMap.addOverlay(noJamrouteOverlay2);
			
			List<OverlayOptions> minTimeOptional2 = minTimeOverlay.getOverlayOptions();
			PolylineOptions minTimerouteOverlay2 = (PolylineOptions) minTimeOptional2.get(minTimeOptional2.size() - 1);
			minTimerouteOverlay2.color(Color.GRAY);
			minTimerouteOverlay2.width(12);
			minTimeOverlay.removeFromMap();
			minTimeOverlay.addToMap();
			baiduMap.addOverlay(minTimerouteOverlay2);
			
			
			List<OverlayOptions> minDistOptional2 = minDistOverlay.getOverlayOptions();
			PolylineOptions minDistrouteOverlay2 = (PolylineOptions) minDistOptional2.get(minDistOptional2.size() - 1);
			minDistrouteOverlay2.color(Color.GRAY);
			minDistrouteOverlay2.width(12);
			minDistOverlay.removeFromMap();
			minDistOverlay.addToMap();
			baiduMap.addOverlay(minDistrouteOverlay2);
			// The labels follow the selected avoid-jam route.
			needTimeView.setText("耗时：" + formatDuration(avoidJamRoute.getDuration()));
			totalDistanceView.setText("里程：" + formatDistance(avoidJamRoute.getDistance()));
			break;

		default:
			break;
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_routeplan);
		initViews();
		// Missing extras default to 0, so endPoint is never null after this line.
		double endLat = getIntent().getDoubleExtra("endLat", 0);
		double endLng = getIntent().getDoubleExtra("endLng", 0);
		destName = getIntent().getStringExtra("name");
		destAddress = getIntent().getStringExtra("address");
		endPoint = new LatLng(endLat, endLng);
		minDistView.setBackgroundColor(Color.WHITE);
		minTimeView.setBackgroundColor(Color.parseColor("#CCCCCC"));
		avoidJamView.setBackgroundColor(Color.parseColor("#CCCCCC"));
		// Must come after initViews, because it uses baiduMap and the three searches.
		centerOnStart();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	public void onDestroy() {
		Log.i("RoutePlanActivity", "onDestroy");
		// Releases the three route searches and then the map view before the activity goes away.
		disSearch.destroy();
		timeSearch.destroy();
		jamSearch.destroy();
		mapView.onDestroy();
		super.onDestroy();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onPause()
	 */
	@Override
	public void onPause() {
		// Forwards the pause to the map view so it stops rendering while hidden.
		mapView.onPause();
		super.onPause();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onResume()
	 */
	@Override
	public void onResume() {
		// Forwards the resume to the map view before the activity resumes.
		mapView.onResume();
		super.onResume();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onSaveInstanceState(android.os.Bundle)
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}

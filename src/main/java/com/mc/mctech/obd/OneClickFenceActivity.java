/*
 * Shows a map with a fence editor for this device, using the IMEI from DeviceInfo, which is set in
 * onCreate before initViews passes it to the editor. onCreate sets the map to zoom 17, attaches
 * the map to the editor, then calls trustFence. That sends an HTTP GET with method=trust and the
 * IMEI to the server host read from preferences, and FenceSwitchResponseHandler handles the reply.
 * cancelFence sends method=cancel the same way to FenceResultResponseHandler. showRailInfo passes
 * server JSON to the editor, and updateLocation finds this IMEI in a position list and centres the
 * map on it. Map lifecycle calls are forwarded to mapView.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.CoordinateConverter.CoordType;
import com.loopj.android.http.AsyncHttpClient;
import com.mc.mctech.obd.util.DeviceInfo;
import com.mc.mctech.obd.util.GetFenceThread;
import com.mc.mctech.obd.view.OneclickFenceEdit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OneClickFenceActivity extends Activity {

	ToggleButton saveFenceToggle;
	// *****百度地图坐标系转换
	private CoordinateConverter converter;
	private final String logTag = "FenceActivity";
	private final boolean debugFlag = false;

	private String imei = "";
	private String extra = "";
	private Context context = null;
	private GetFenceThread fenceThread;

	private ImageButton backButton;
	private TextView titleText;

	// for BaiduMap
	BaiduMap baiduMap;
	Marker marker;
	Overlay overlay;
	/**
	 * When set, it replaces the converted device position in updateLocation.
	 */
	private LatLng fixedLatLng;
	private String position = "";
	private String title = "";
	private String railType = "";
	private String maxSpeed = "";
	MapView mapView = null;

	OneclickFenceEdit fenceEdit;

	/**
	 * Scans the "data" array for entries whose "imei" equals this device's and centres the map on
	 * each match. A JSON error stops the scan and only prints the stack trace. It needs converter
	 * and baiduMap, which onCreate sets.
	 */
	final void updateLocation(JSONObject jo) {
		try {
			JSONArray ja = jo.getJSONArray("data");
			Log.d(logTag, jo.toString());
			for (int i = 0; i < ja.length(); i++) {
				JSONObject obj = (JSONObject) ja.get(i);
				String imeival = obj.getString("imei");
				if (imeival.equals(imei)) {
					LatLng rawLatLng = new LatLng(obj.getDouble("lat"),
							obj.getDouble("lng"));
					// The source type and coordinate are set again before each convert, so one
					// converter serves every entry.
					converter.from(CoordType.COMMON);
					converter.coord(rawLatLng);
					LatLng latLng = converter.convert();
					if (fixedLatLng != null) {
						latLng = fixedLatLng;
					}
					animateToPoint(latLng, obj.getInt("course"));
				}
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	final void startFenceThread() {
		// The thread gets this activity, the handler and the IMEI.
		fenceThread = new GetFenceThread(this, handler, imei, "GetFenceThread");
		fenceThread.start();
	}

	final void stopFenceThread() {
		if (fenceThread != null) {
			fenceThread = null;
		}
	}

	final void trustFence() {
		// The host is read from preferences on each call, and the IMEI is appended as the imei
		// query parameter.
		String baseUrl = "http://" + ServerUrls.getServerHostFromPrefs(this)
				+ "/getGps/postionServlet?method=trust&imei=" + imei;
		AsyncHttpClient c = new AsyncHttpClient();
		c.get(baseUrl, new FenceSwitchResponseHandler(this));

	}

	final void cancelFence() {
		String baseUrl = "http://" + ServerUrls.getServerHostFromPrefs(this)
				+ "/getGps/postionServlet?method=cancel&imei=" + imei;
		AsyncHttpClient c = new AsyncHttpClient();
		c.get(baseUrl, new FenceResultResponseHandler(this));
	}

	private void initViews() {
		fenceEdit = (OneclickFenceEdit) findViewById(R.id.setlayout);
		ImageButton btnadd = (ImageButton) findViewById(R.id.btn_add);
		ImageButton btnundo = (ImageButton) findViewById(R.id.btn_undo);
		ImageButton btnrestore = (ImageButton) findViewById(R.id.btn_restore);
		ImageButton btnsave = (ImageButton) findViewById(R.id.btn_save);
		ImageButton btndele = (ImageButton) findViewById(R.id.btn_delete);
		// imei must already be set, which is why onCreate reads it before calling initViews.
		fenceEdit.setImei(imei);
		fenceEdit.initButtons(btnadd, btnundo, btnrestore, btnsave, btndele);
		// The editor starts hidden.
		fenceEdit.setVisibility(View.GONE);
		backButton = (ImageButton) findViewById(R.id.inn_header_btn_back);
		backButton.setOnClickListener(new FinishClickListener(this));
		titleText = (TextView) findViewById(R.id.inn_header_title);
		titleText.setText(getString(R.string.title_activity_fence));

		// for baidumap
		mapView = (MapView) findViewById(R.id.bmapsView);

		saveFenceToggle = (ToggleButton) findViewById(R.id.savefence);
		saveFenceToggle.setOnCheckedChangeListener(new FenceCheckListener(this));

	}

	/**
	 * Created when the activity is instantiated, so it exists before startFenceThread passes it to
	 * the fence thread.
	 */
	private Handler handler = new OneClickFenceHandler(this);

	/**
	 * Code 0 takes the rail coordinates, name, type and speed limit from the JSON. Code 1 uses the
	 * "msg" field as the coordinates with a fixed title, type "OAA" and no speed limit. Any other
	 * code leaves the editor as it was.
	 */
	void showRailInfo(int resultCode, JSONObject message) {
		try {
			if (resultCode == 0) {
				position = message.getString("raillnglat");
				title = message.getString("railName");
				this.railType = message.getString("railType");
				maxSpeed = message.getString("maxSpeed");
				fenceEdit.showFence(position, title, this.railType, maxSpeed);
			}
			if (resultCode == 1) {
				position = message.getString("msg");
				title = "微信设防";
				this.railType = "OAA";
				maxSpeed = "";
				fenceEdit.showFence(position, title, this.railType, maxSpeed);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	private void animateToPoint(LatLng latLng, int course) {
		// Sets both centre and zoom 17, so the zoom is reapplied even if the user has changed it.
		MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(17).build());
		baiduMap.animateMapStatus(status);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		getIntent();
		imei = DeviceInfo.getImei(OneClickFenceActivity.this);
		converter = new CoordinateConverter();
		// The layout must be set before initViews looks up its views.
		setContentView(R.layout.activity_oneclickfence);
		initViews();

		// for map
		baiduMap = mapView.getMap();
		// Only the zoom is set here. There is no target until a position arrives through
		// animateToPoint.
		MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(17).build());
		baiduMap.animateMapStatus(status);

		fenceEdit.setMapView(mapView);
		// The trust request is sent once the editor has its map.
		trustFence();
	}

	@Override
	protected void onDestroy() {
		Log.d("Tracking", "Destroy");
		// MapView needs the activity's destroy, pause and resume events passed on to it.
		mapView.onDestroy();
		super.onDestroy();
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

}

package com.mc.mctech.obd;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;

import com.mc.mctech.obd.util.CarsAroundMeThread;
import com.mc.mctech.obd.util.GeoUtils;
import com.mc.mctech.obd.util.ServerConfig;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Main-thread message hub for the InteligWalking screen. Message 147 carries a JSON reply whose
 * data entries are redrawn as markers labelled with their speed. Messages 11 and 17 recenter the
 * map on ScanApp.lastLocation and move the user's marker, and 11 also drives a periodic
 * CarsAroundMeThread request and a voice-service restart. Messages 1024 and 8 start and stop
 * recording, and 12 saves a new sync frequency. Exceptions are logged so the handler keeps
 * running.
 */
class WalkingHandler extends Handler {
	final InteligWalking walking;

	WalkingHandler(InteligWalking walking) {
		this.walking = walking;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 147:
				JSONObject obj = (JSONObject) msg.obj;
				// A ret other than 0, or an empty data array, leaves the current markers on the
				// map.
				if (obj.getInt("ret") == 0) {
					JSONArray datas = obj.getJSONArray("data");
					if (datas.length() == 0) {
						Toast.makeText(walking, "返回数据为空！", Toast.LENGTH_SHORT)
								.show();
						break;
					}
					Log.i("InteligWalking", datas.toString());

					// Old markers are removed before the array is replaced, so only the latest
					// reply's markers show.
					if (walking.overlays != null) {
						for (Overlay marker : walking.overlays)
							if (marker != null) marker.remove();
					}
					walking.overlays = null;
					if (datas.length() > 0)
						walking.overlays = new Overlay[datas.length()];

					for (int i = 0; i < datas.length(); i++) {
						JSONObject item = (JSONObject) datas.get(i);
						String imei = item.getString("imei");
						// The entry for this device is skipped, which leaves a null slot at that
						// index; the removal loop above skips nulls.
						if (imei != null
								&& ScanApp.deviceId
										.equals(imei.trim()))
							continue;
						String name = item.getString("name");
						String lat = item.getString("lat");
						String lng = item.getString("lng");
						String gpsTime = item.getString("gps_time");
						String course = item.getString("course");
						String speed = item.getString("speed");

						// The icon is the speed marker background with text such as "42km/h" drawn
						// on it. A non-numeric lat or lng throws, so markers after that entry are
						// not drawn.
						BitmapDescriptor bd = BitmapDescriptorFactory
								.fromBitmap(GeoUtils.drawLabelOnBitmap(
										walking,
										R.drawable.bg_speed_marker, speed
												+ "km/h"));
						MarkerOptions option = new MarkerOptions()
								.position(
										new LatLng(Double.parseDouble(lat),
												Double.parseDouble(lng)))
								.icon(bd).zIndex(9).draggable(true);
						walking.overlays[i] = (walking.baiduMap
								.addOverlay(option));
					}
				}
				break;

			case 1024:
				walking.startRecording();
				walking.cameraActive = true;
				break;

			case 8:
				walking.stopRecording();
				break;

			case 17:
			case 11:
				Log.i("", "***********start to get my location************");
				BDLocation location = ScanApp.lastLocation;

				if (location != null) {
					LatLng point = new LatLng(location.getLatitude(),
							location.getLongitude());
					walking.mapStatus = new MapStatus.Builder().target(point)
							.zoom(walking.zoomLevel).build();
					walking.mapStatusUpdate = MapStatusUpdateFactory
							.newMapStatus(walking.mapStatus);
					walking.baiduMap.animateMapStatus(walking.mapStatusUpdate);

					// The user-marker options are built once and reused. Removing the previous
					// overlay first keeps a single user marker on the map.
					if (walking.markerOptions == null) {
						walking.markerOptions = new MarkerOptions();
						BitmapDescriptor bdb = BitmapDescriptorFactory
								.fromResource(R.drawable.selmarker);
						walking.markerOptions.icon(bdb);
					}
					if (walking.overlay != null)
						walking.overlay.remove();

					walking.markerOptions.position(point);
					walking.overlay = walking.baiduMap.addOverlay(walking.markerOptions);
					if (point != null) {
						StringBuilder builder = new StringBuilder();
						builder.append("http://").append(ServerUrls.getServerHost())
								.append("/getGps/getPOISearch?&lng=")
								.append(point.longitude).append("&lat=")
								.append(point.latitude).append("&distance=3");
						String str = builder.toString();
						// Only poll ticks (11) move the counters, but 17 still fires a request if
						// the countdown is already at or below zero. For example, with
						// carsAroundPeriod 5, a request goes out every fifth tick.
						if (msg.what == 11) {
							walking.carsAroundCountdown--;
							walking.voicePollCount++;
						}

						if (walking.carsAroundCountdown <= 0) {
							walking.carsAroundCountdown = walking.carsAroundPeriod;
							walking.carsAroundThread = new CarsAroundMeThread(walking.handler,
									str);
							walking.carsAroundThread.start();
						}
						// With voicePollPeriod 3, every third tick stops and restarts the voice
						// service so it receives the new coordinates.
						if (walking.voicePollCount >= walking.voicePollPeriod) {
							walking.voicePollCount = 0;
							walking.voiceServiceIntent.putExtra("lng",
									location.getLongitude());
							walking.voiceServiceIntent.putExtra("lat",
									location.getLatitude());
							walking.stopService(walking.voiceServiceIntent);
							walking.startService(walking.voiceServiceIntent);
						}
					}
				}
				break;

			case 12:
				// msg.obj must be an Integer; any other type makes the cast throw, and the catch
				// below logs it.
				ServerConfig.setMultiSyncFrequency((Integer) msg.obj);
				ServerConfig.saveFrequencies();
				break;

			case 6:
				((Integer) msg.obj).intValue();
				ServerConfig.getMultiSyncFrequency();
				break;

			default:
				break;
			}
		} catch (Exception e) {
			Log.i("", "********intelligent walk error:" + e.getMessage());
			e.printStackTrace();
		}
	}
}

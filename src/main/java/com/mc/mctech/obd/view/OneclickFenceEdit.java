package com.mc.mctech.obd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mc.mctech.obd.R;
import com.mc.mctech.obd.ServerUrls;

import org.apache.http.Header;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 围栏编辑：在地图上增加、撤销、恢复、删除围栏的顶点，保存到服务器
 */
public class OneclickFenceEdit extends LinearLayout implements View.OnClickListener {
	private String imei = "";
	private MapView mapView;
	// 服务器上的围栏，恢复时用
	private String position = "";
	private String title = "";
	private String railType = "";
	private String maxSpeed = "";
	private List<LatLng> corners = new ArrayList<LatLng>();
	private List<Overlay> overlays = new ArrayList<Overlay>();

	public OneclickFenceEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setMapView(MapView mapView) {
		this.mapView = mapView;
	}

	public void initButtons(ImageButton add, ImageButton undo, ImageButton restore, ImageButton save, ImageButton delete) {
		for (ImageButton button : new ImageButton[] { add, undo, restore, save, delete }) {
			button.setOnClickListener(this);
		}
	}

	public void showFence(String position, String title, String railType, String maxSpeed) {
		this.position = position;
		this.title = title;
		this.railType = railType;
		this.maxSpeed = maxSpeed;
		corners = parse(position);
		if (corners.size() > 0) {
			mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(corners.get(0)));
		}
		refresh();
	}

	// 重画围栏的顶点和边
	public void refresh() {
		for (Overlay overlay : overlays) {
			overlay.remove();
		}
		overlays.clear();
		for (LatLng corner : corners) {
			overlays.add(mapView.getMap().addOverlay(new MarkerOptions().position(corner)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.selmarker))));
		}
		if (corners.size() > 1) {
			List<LatLng> line = new ArrayList<LatLng>(corners);
			line.add(corners.get(0));
			overlays.add(mapView.getMap().addOverlay(new PolylineOptions().points(line).color(0xFFFF0000)));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_add:
			// 在地图中心加一个顶点
			corners.add(mapView.getMap().getMapStatus().target);
			break;
		case R.id.btn_undo:
			if (corners.size() > 0) {
				corners.remove(corners.size() - 1);
			}
			break;
		case R.id.btn_restore:
			corners = parse(position);
			break;
		case R.id.btn_delete:
			corners.clear();
			break;
		case R.id.btn_save:
			save();
			break;
		}
		refresh();
	}

	private void save() {
		StringBuilder sb = new StringBuilder();
		for (LatLng corner : corners) {
			sb.append(sb.length() > 0 ? "," : "").append(corner.longitude).append("@").append(corner.latitude);
		}
		final String lnglat = sb.toString();
		RequestParams params = new RequestParams();
		params.put("imei", imei);
		params.put("raillnglat", lnglat);
		params.put("railName", title);
		params.put("railType", railType);
		params.put("maxSpeed", maxSpeed);
		new AsyncHttpClient().post(ServerUrls.buildGetUrl(getContext(), "postionServlet?method=save"), params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				if (response.optString("status").equals("200")) {
					position = lnglat;
				}
				Toast.makeText(getContext(), response.optString("msg"), Toast.LENGTH_LONG).show();
			}
		});
	}

	// "lng@lat,lng@lat,..." 转为顶点（空串没有顶点）
	private static List<LatLng> parse(String lnglat) {
		List<LatLng> list = new ArrayList<LatLng>();
		for (String corner : lnglat.split(",")) {
			if (corner.length() == 0) {
				continue;
			}
			String[] p = corner.split("@");
			list.add(new LatLng(Double.parseDouble(p[1]), Double.parseDouble(p[0])));
		}
		return list;
	}
}

// 替身: 百度导航 SDK 的诱导页管理 BNRouteGuideManager
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;

public class BNRouteGuideManager {
	private static BNRouteGuideManager instance;
	private OnNavigationListener navigationListener;
	private List<CustomizedLayerItem> layerItems;
	private boolean layerShown;

	public interface OnNavigationListener {
		void onNaviGuideEnd();
		void notifyOtherAction(int actionType, int arg1, int arg2, Object obj);
	}

	public static class CustomizedLayerItem {
		double longitude, latitude;
		BNRoutePlanNode.CoordinateType coordinateType;
		Drawable icon;
		int alignType;

		public CustomizedLayerItem(double longitude, double latitude, BNRoutePlanNode.CoordinateType coordinateType, Drawable icon, int alignType) {
			this.longitude = longitude;
			this.latitude = latitude;
			this.coordinateType = coordinateType;
			this.icon = icon;
			this.alignType = alignType;
		}
	}

	public static BNRouteGuideManager getInstance() {
		if (instance == null)
			instance = new BNRouteGuideManager();
		return instance;
	}

	// 诱导界面只是一个空白 View
	public View onCreate(Activity activity, OnNavigationListener listener) {
		navigationListener = listener;
		return new View(activity);
	}

	public void onStart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
		navigationListener = null;
	}

	// 返回键结束导航
	public void onBackPressed(boolean isLastPage) {
		if (navigationListener != null)
			navigationListener.onNaviGuideEnd();
	}

	public void onConfigurationChanged(Configuration newConfig) {
	}

	public void setCustomizedLayerItems(List<CustomizedLayerItem> items) {
		layerItems = items;
	}

	public void showCustomizedLayer(boolean show) {
		layerShown = show;
	}
}

/* Stand-in for Baidu Map SDK's Overlay: an item kept on a BaiduMap until removed; draws nothing. */
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {
	BaiduMap map;
	int zIndex;
	boolean visible = true;
	Bundle extraInfo;

	public void remove() {
		if (map != null) {
			map.overlays.remove(this);
			map = null;
		}
	}

	public int getZIndex() {
		return zIndex;
	}

	public boolean isVisible() {
		return visible;
	}

	public Bundle getExtraInfo() {
		return extraInfo;
	}
}

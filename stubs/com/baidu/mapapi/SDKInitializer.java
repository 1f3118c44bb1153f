/* Stand-in for Baidu Map SDK's SDKInitializer: the stand-ins need no setup, so it does nothing. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	public static void initialize(Context context) {
	}
}

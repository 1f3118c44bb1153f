package com.mc.mctech.obd.util;

import android.os.Handler;

import com.mc.mctech.obd.ServerUrls;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定位服务接口：围栏与历史轨迹（同步请求，结果经 handler 送回）
 */
public class GpsApi {

	/** 获取车辆围栏，消息 13 */
	public static void getRailInfo(String imei, Handler handler) {
		send(handler, 13, ServerUrls.buildGetsUrl("getRailServlet?imei=" + imei));
	}

	/** 获取时间段内的轨迹和总里程，消息 3 */
	public static void getLocus(String imei, String startTime, String endTime, Handler handler) {
		send(handler, 3, ServerUrls.buildGetsUrl("getLocusServlet?imei=" + imei + "&startTime=" + startTime + "&endTime=" + endTime));
	}

	private static void send(Handler handler, int what, String url) {
		try {
			handler.obtainMessage(what, new JSONObject(HttpHelper.httpGet(url))).sendToTarget();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

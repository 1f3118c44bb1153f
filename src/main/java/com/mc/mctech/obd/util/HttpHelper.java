package com.mc.mctech.obd.util;

import android.os.Handler;

import com.loopj.android.http.RequestParams;

/**
 * 网络请求：GET 同步返回应答文本（失败时返回空串）；POST 异步，结果经 handler 送回（200 成功，-200 失败）
 */
public class HttpHelper {

	public static String httpGet(String url) {
		return SGHttpUtils.HttpGet(url);
	}

	public static String readUrl(String url) {
		return SGHttpUtils.HttpGet(url);
	}

	public static String request(String url) {
		return SGHttpUtils.HttpGet(url);
	}

	// 异步请求要在有 Looper 的线程发出，所以交给 handler 的线程
	public static void httpPost(final String url, final RequestParams params, final Handler handler) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				SGHttpUtils.httpAsyncClientPost(url, params, handler);
			}
		});
	}
}

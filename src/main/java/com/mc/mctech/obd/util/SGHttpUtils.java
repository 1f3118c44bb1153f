/*
 * Performs blocking HTTP GET and POST calls that return the whole response body as one string,
 * plus an asynchronous form POST that reports its outcome to an Android Handler as a Message. The
 * blocking methods turn a caught failure into an empty string, so a caller cannot tell an error
 * from an empty body, and they wait on the network in the calling thread. The async method returns
 * at once and delivers its result later through the handler.
 */
package com.mc.mctech.obd.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class SGHttpUtils {
	/**
	 * Reads the entity through the Apache client; only ClientProtocolException and IOException are
	 * caught, leaving res as "", while other runtime exceptions propagate to the caller.
	 */
	public static String HttpGet2(final String str_url) {
		String res = "";
		HttpClient client = new DefaultHttpClient();
		HttpGet request = new HttpGet(str_url);

		try {
			HttpResponse resp = client.execute(request);
			HttpEntity entity = resp.getEntity();
			res = EntityUtils.toString(entity);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return res;
	}

	public static String HttpGet(final String str_url) {
		String res = "";
		try {
			URL url = new URL(str_url);
			HttpURLConnection urlConn = (HttpURLConnection) url
					.openConnection();
			// Read timeout is 5 s and connect timeout 10 s; either one expiring throws into the
			// catch below, which yields "".
			urlConn.setReadTimeout(5 * 1000);
			urlConn.setConnectTimeout(10 * 1000);
			InputStreamReader in = new InputStreamReader(
					urlConn.getInputStream(), "utf-8");
			BufferedReader bufferedReader = new BufferedReader(in);
			// readLine drops line terminators, so a body of "a\nb" comes back as "ab"; the same
			// holds in HttpPost.
			while (true) {
				String resline = bufferedReader.readLine();
				if (resline == null)
					break;
				res += resline;
			}
			in.close();
			urlConn.disconnect();
		} catch (Exception e) {
			// Resets res so a failure partway through reading never returns a partial body.
			res = "";
			e.printStackTrace();
		}
		return res;
	}

	public static String HttpPost(final String str_url, final byte[] postdata) {
		String res = "";
		try {
			URL url = new URL(str_url);
			Log.i("****************to open connection*****", str_url);
			HttpURLConnection urlConn = (HttpURLConnection) url
					.openConnection();
			urlConn.setDoInput(true);
			urlConn.setDoOutput(true);
			urlConn.setRequestMethod("POST");
			urlConn.setUseCaches(false);
			urlConn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			urlConn.setRequestProperty("Charset", "utf-8");
			// Content-Length is the byte count of postdata; a null postdata throws here and the
			// method returns "".
			urlConn.setRequestProperty("Content-Length", postdata.length + "");
			Log.i("****************to connect", "");
			urlConn.connect();
			Log.i("****************connected", "");
			// The body is fully written and closed before getInputStream is called to read the
			// reply.
			DataOutputStream dop = new DataOutputStream(
					urlConn.getOutputStream());
			dop.write(postdata);
			dop.flush();
			dop.close();

			InputStreamReader in = new InputStreamReader(
					urlConn.getInputStream(), "utf-8");
			BufferedReader bufferedReader = new BufferedReader(in);
			while (true) {
				String resline = bufferedReader.readLine();
				if (resline == null)
					break;
				res += resline;
			}
			in.close();
			urlConn.disconnect();
		} catch (Exception e) {
			res = "";
			e.printStackTrace();
		}
		return res;
	}

	public static void httpAsyncClientPost(String url, RequestParams params,
			final Handler handler) {
		AsyncHttpClient client = new AsyncHttpClient();
		client.addHeader("Charset", "utf-8");
		client.addHeader("Content-Type", "text/html;charset=UTF-8");
		client.setTimeout(5000);
		client.post(url, params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode,
					Header[] headers, String responseBody) {
				Log.i("*****get success message:", new String(responseBody));
				// Only a 200 status reaches the handler; any other success status is logged and
				// dropped.
				if (statusCode == 200) {
					Message msg = new Message();
					msg.what = 200;
					msg.obj = responseBody;
					handler.sendMessage(msg);
				}

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable e) {
				Message msg = new Message();
				// Failures post what = -200 with whatever body the server sent, which may be null,
				// so the handler tells the outcomes apart only by what: 200 or -200.
				msg.what = -200;
				msg.obj = responseBody;
				handler.sendMessage(msg);

				e.printStackTrace();
			}

		});
	}
}

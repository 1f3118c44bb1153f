/*
 * Sends one request string over a socket to the XML server and pulls an error description out of
 * the GBK-encoded XML reply, then posts it to a Handler. run does the blocking network work, so it
 * must run off the UI thread. parseErrorDesc streams the reply and keeps the last errorDesc text
 * it sees. Any failure is only logged, and the handler then gets no message.
 */
package com.mc.mctech.obd.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ErrorDescRunnable implements Runnable {
	String request;
	Handler handler;

	public ErrorDescRunnable(String request, Handler handler) {
		this.request = request;
		this.handler = handler;
	}

	/**
	 * errorCode text is read and discarded to move the parser past it. Returns null when is is
	 * null or when no errorDesc element appears.
	 */
	public String parseErrorDesc(InputStream is) throws IOException,
			XmlPullParserException {
		String errorDesc = null;
		if (null != is) {
			Log.i("devuser==============", "begin parse inputstream ");
			XmlPullParser xmlPullParser = Xml.newPullParser();
			xmlPullParser.setInput(is, "GBK");
			int eventType = xmlPullParser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String tag = xmlPullParser.getName();
					if ("errorCode".equals(tag)) {
						xmlPullParser.nextText();
						
					} else if ("errorDesc".equals(tag)) {
						errorDesc = xmlPullParser.nextText();
					}
					break;
				case XmlPullParser.END_TAG:
					String endTag = xmlPullParser.getName();
					if ("taskList".equals(endTag)) {

					}
					break;
				default:
					break;
				}
				eventType = xmlPullParser.next();
			}
		}
		return errorDesc;
	}

	@Override
	public void run() {
		Log.i("进入子线程", "================ ");
		Socket socket = null;
		try {
			socket = new Socket(com.mc.mctech.obd.Globals.xmlServer, 8006);
			OutputStream os = socket.getOutputStream();
			// The request is encoded with the platform default charset, while the reply is parsed
			// as GBK.
			os.write(request.getBytes());
			os.flush();
			String desc = parseErrorDesc(socket.getInputStream());

			// The result reaches the handler as what 200; obj may be null.
			Message msg = handler.obtainMessage();
			msg.obj = desc;
			msg.what = 200;
			handler.sendMessage(msg);

		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception ee) {
			ee.printStackTrace();
		} finally {
			// Runs on every path, so the socket is closed even after a parse failure.
			try {
				if (socket != null)
					socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}

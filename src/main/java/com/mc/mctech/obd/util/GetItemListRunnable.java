/*
 * Sends a request over a socket to the XML server on port 8006 and parses the GBK XML reply into a
 * list of KeyValue pairs. The list is posted to a Handler as what 100. parseItemList builds one
 * KeyValue per item element, with itemid as key and itemname as value, and adds it when the item
 * closes. run must run off the UI thread; errors are logged and no message is sent.
 */
package com.mc.mctech.obd.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Xml;

import com.mc.mctech.obd.model.KeyValue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetItemListRunnable implements Runnable {

	String request;
	Handler handler;

	public GetItemListRunnable(String request, Handler handler) {
		this.request = request;
		this.handler = handler;
	}

	/**
	 * The list exists only after a taskItemList start tag, and itemid and itemname are read only
	 * inside an item. For example, taskItemList holding one item with itemid 3 and itemname Oil
	 * yields a single pair 3 to Oil. Returns null when is is null.
	 */
	public ArrayList parseItemList(InputStream is) throws IOException,
			XmlPullParserException {

		ArrayList list = null;
		if (null != is) {

			Log.i("devuser==============", "begin parse inputstream ");
			XmlPullParser xmlPullParser = Xml.newPullParser();
			xmlPullParser.setInput(is, "GBK");

			int eventType = xmlPullParser.getEventType();
			KeyValue item = null;

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {

				case XmlPullParser.START_DOCUMENT:
					break;

				case XmlPullParser.START_TAG:
					String tag = xmlPullParser.getName();

					if ("taskItemList".equals(tag)) {

						list = new ArrayList();
					} else if ("item".equals(tag)) {
						item = new KeyValue();

					} else if ("itemid".equals(tag)) {
						item.setKey(xmlPullParser.nextText());
					} else if ("itemname".equals(tag)) {
						item.setValue(xmlPullParser.nextText());

					}
					break;

				case XmlPullParser.END_TAG:
					String endTag = xmlPullParser.getName();
					if ("item".equals(endTag)) {
						list.add(item);
						// Cleared so that the next item element starts from a new KeyValue.
						item = null;
					}
					break;
				default:
					break;
				}
				eventType = xmlPullParser.next();
			}
			
			Log.i("devuser-------客户数量-", list.size()+"");
		}
		return list;
	}

	@Override
	public void run() {

		Log.i("进入子线程", "================ ");
		Socket socket = null;
		try {

			socket = new Socket(com.mc.mctech.obd.Globals.xmlServer, 8006);
			OutputStream os = socket.getOutputStream();
			os.write(request.getBytes());
			os.flush();
			// Blocks until the parser reaches the end of the reply document.
			ArrayList list = parseItemList(socket.getInputStream());

			Message msg = handler.obtainMessage();
			msg.obj = list;
			msg.what = 100;
			handler.sendMessage(msg);

		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		catch(Exception ee)
		{
			ee.printStackTrace();
		}
		finally
		{
			// Runs on every path, so the socket is closed whether parsing succeeded or not.
			try {
				if (socket != null)
					socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

}

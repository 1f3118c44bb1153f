/*
 * Fetches a task list over a socket from the server at Globals.xmlServer and Globals.xmlPort,
 * turning the GBK XML reply into TaskReport objects. The result is posted to a Handler as what
 * 100. parseTaskList streams the reply, opens a TaskReport on each taskList start tag, fills it
 * from the child tags by name, and adds it when that taskList closes. run does blocking I/O, so it
 * must run off the UI thread; any failure is logged and nothing is posted.
 */
package com.mc.mctech.obd.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Xml;

import com.mc.mctech.obd.model.TaskReport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetTaskListRunnable implements Runnable {

	String request;
	Handler handler;

	public GetTaskListRunnable(String request, Handler handler) {
		this.request = request;
		this.handler = handler;
	}

	/**
	 * The list is made at START_DOCUMENT, so a reply with no taskList elements yields an empty
	 * list. The result is null only when is is null.
	 */
	public ArrayList parseTaskList(InputStream is) throws IOException,
			XmlPullParserException {

		ArrayList list = null;
		if (null != is) {

			XmlPullParser xmlPullParser = Xml.newPullParser();
			xmlPullParser.setInput(is, "GBK");

			int eventType = xmlPullParser.getEventType();
			TaskReport r = null;

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {

				case XmlPullParser.START_DOCUMENT:
					list = new ArrayList();
					break;

				case XmlPullParser.START_TAG:
					String tag = xmlPullParser.getName();

					// Each taskList element is one task, and the child tags below are read only
					// inside one. Tags not listed here are skipped.
					if ("taskList".equals(tag)) {

						r = new TaskReport();
					} else if ("taskId".equals(tag)) {
						r.setTaskId(xmlPullParser.nextText());
					} else if ("taskTitle".equals(tag)) {
						r.setTaskTitle(xmlPullParser.nextText());
					} else if ("userId".equals(tag)) {
						r.setUserId(xmlPullParser.nextText());

					} else if ("taskOwner".equals(tag)) {
						r.setTaskOwner(xmlPullParser.nextText());

					} else if ("beginTime".equals(tag)) {
						r.setBeginTime(xmlPullParser.nextText());

					} else if ("endTime".equals(tag)) {
						r.setEndTime(xmlPullParser.nextText());
					} else if ("startTime".equals(tag)) {
						r.setStartTime(xmlPullParser.nextText());
					} else if ("overTime".equals(tag)) {
						r.setOverTime(xmlPullParser.nextText());

					} else if ("address".equals(tag)) {
						r.setAddress(xmlPullParser.nextText());

					} else if ("planType".equals(tag)) {
						r.setPlanType(xmlPullParser.nextText());
					} else if ("linkmanId".equals(tag)) {
						r.setLinkmanId(xmlPullParser.nextText());
					} else if ("linkman".equals(tag)) {
						r.setLinkman(xmlPullParser.nextText());

					} else if ("cusId".equals(tag)) {
						r.setCustomerId(xmlPullParser.nextText());

					} else if ("cusName".equals(tag)) {
						r.setCustomerName(xmlPullParser.nextText());

					} else if ("planStatus".equals(tag)) {
						r.setPlanStatus(xmlPullParser.nextText());

					} else if ("taskVisitItem".equals(tag)) {
						r.setVisitItem(xmlPullParser.nextText());
					}

					else if ("visitSummary".equals(tag)) {
						r.setVisitSummary(xmlPullParser.nextText());
					} else if ("taskVisitCode".equals(tag)) {
						r.setVisitCodes(xmlPullParser.nextText());

					}

					break;

				case XmlPullParser.END_TAG:
					String endTag = xmlPullParser.getName();
					if ("taskList".equals(endTag)) {

						// Reports are added in document order; two taskList blocks give a list of
						// two.
						list.add(r);

						r = null;

					}

					break;
				default:
					break;
				}
				eventType = xmlPullParser.next();
			}

			Log.i("devuser-------任务数量-", list.size() + "");
		}
		return list;
	}

	@Override
	public void run() {

		Log.i("进入子线程", "=======GetTaskListRunnable========= ");
		Socket socket = null;
		try {

			// The port comes from Globals.xmlPort here, whereas the item and error runnables use a
			// fixed 8006.
			socket = new Socket(com.mc.mctech.obd.Globals.xmlServer, com.mc.mctech.obd.Globals.xmlPort);
			OutputStream os = socket.getOutputStream();
			os.write(request.getBytes());

			os.flush();
			// Blocks until the parser reaches the end of the reply document.
			ArrayList list = parseTaskList(socket.getInputStream());

			Message msg = handler.obtainMessage();
			msg.obj = list;
			msg.what = 100;
			handler.sendMessage(msg);

		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		catch (Exception ee) {
			ee.printStackTrace();
		} finally {
			// Runs on every path, so the socket is always closed.
			try {
				if (socket != null)
					socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

}

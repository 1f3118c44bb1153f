/*
 * Sends a request string from a worker thread over a TCP socket to the configured XML server on
 * port 8006. It then reads the GBK-encoded XML reply and posts its errorDesc text to the caller's
 * Handler with what code 200. run() owns the socket and closes it in the finally block, while
 * xmlResult does the parsing.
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

public class NewTaskRunnable implements Runnable {
   InputStream input;
   String strreq;
   Handler handler;
   public NewTaskRunnable(String strreq,Handler handler)	
   {
	   this.strreq=strreq; 
	   this.handler=handler;
   }
	public void run() {
		Log.i("进入子线程", "================ ");
		Socket client=null;
		try {
			client=new Socket(com.mc.mctech.obd.Globals.xmlServer,8006);
			OutputStream output=client.getOutputStream();
			output.write(strreq.getBytes());
			output.flush();
			String strrin=xmlResult(client.getInputStream());
			Message m=handler.obtainMessage();
			// The posted object is null when the reply has no errorDesc element.
			m.obj=strrin;
			m.what=200;
			handler.sendMessage(m);
			 
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try {
				if(client!=null) client.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}
	/**
	 * Walks the whole document and returns the text of the last errorDesc element seen, or null
	 * when the stream is null or no such element occurs; errorCode text is read and discarded.
	 */
	public String xmlResult(InputStream instream)throws Exception{  
		String errorDesc = null;
		if(instream!=null){
			Log.i("tasklog==============", "begin parse inputstream ");
			XmlPullParser parser=Xml.newPullParser();
			parser.setInput(instream,"GBK");
			int eventType=parser.getEventType();
			while(eventType!=XmlPullParser.END_DOCUMENT){
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String tagName=parser.getName();
					if("errorCode".equals(tagName)){
						parser.nextText();
					}else if("errorDesc".equals(tagName)){
						errorDesc = parser.nextText();
					}
					break;
				case XmlPullParser.END_TAG:
					if("taskList".equals(parser.getName())){
						
					}
					
						break;
				}
				eventType=parser.next();
			}
			
		}
		return errorDesc;
	}
}

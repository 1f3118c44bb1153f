/*
 * Runs on a worker thread. It sends a request string over a TCP socket to the configured XML
 * server on port 8006, parses the GBK-encoded XML reply into a list of KeyValue items, and posts
 * that list to the caller's Handler with what code 100. run() drives the exchange and getItemlist
 * does the parsing. The socket is closed in the finally block whenever it was opened, and when an
 * exception is thrown the handler receives no message.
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

public class GetTaskItemRunnable implements Runnable {
   InputStream input;
   String strreq;
   Handler handler;
   public GetTaskItemRunnable(String strreq,Handler handler)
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
			// The request is encoded with the platform default charset, while the reply is decoded
			// as GBK.
			output.write(strreq.getBytes());
			output.flush();
			
			ArrayList<KeyValue> list=getItemlist(client.getInputStream());
			Message m=handler.obtainMessage();
			m.obj=list;
			m.what=100;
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
	public ArrayList<KeyValue> getItemlist(InputStream instream)throws Exception{  
		if(instream!=null){
			Log.i("tasklog==============", "begin parse inputstream ");
			ArrayList<KeyValue> itemlist=null;
			KeyValue item=null;
			//XMl文档
			XmlPullParser parser=Xml.newPullParser();
			parser.setInput(instream,"GBK");
			int eventType=parser.getEventType();
			while(eventType!=XmlPullParser.END_DOCUMENT){
				switch (eventType) {
				// Each item start tag opens a new KeyValue, its itemid text becomes the key and
				// its itemname text the value, and the item is appended to the list when its
				// closing tag arrives.
				case XmlPullParser.START_TAG:
					String tagName=parser.getName();
					if("taskItemList".equals(tagName)){
						itemlist=new ArrayList<KeyValue>();
					}
					else if("item".equals(tagName)){
						item=new KeyValue();
					}else if("itemid".equals(tagName)){
						item.setKey(parser.nextText());
					}else if("itemname".equals(tagName)){
						item.setValue(parser.nextText());
					}
					break;
				case XmlPullParser.END_TAG:
					if("item".equals(parser.getName())){
						itemlist.add(item);
						item=null;
					}
					
						break;
				}
				 eventType=parser.next();
			}
			Log.i("tasklog-------客户数量-",itemlist.size()+"");	
			return itemlist;
		}
		// A null stream yields null rather than an empty list.
		return null;
	}
}

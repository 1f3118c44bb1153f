/*
 * Handles message 2, the code the gift loader posts after refilling the activity's gift list, by
 * binding a new adapter over that list to the list view; any other code is ignored.
 */
package com.mc.mctech.obd;

import android.os.Handler;
import android.os.Message;

import com.mc.mctech.obd.adapter.GiftListAdapter;

class ExchangeGiftHandler extends Handler{
	final ExchangeGift activity;
	
	ExchangeGiftHandler(ExchangeGift activity){
		this.activity = activity;
	}
	
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
	    {
		 
	      case 2:
		      // A fresh adapter is built on every message instead of refreshing the old one, and
		      // it is handed the application's stateA value.
		      GiftListAdapter adapter = new GiftListAdapter(activity,activity.gifts,((ScanApp) activity.getApplication()).stateA);
		      activity.listView.setAdapter(adapter);
		      break;
	    }
	}
}

package com.mc.mctech.obd;

import android.os.Handler;
import android.os.Message;

import com.mc.mctech.obd.adapter.GiftListAdapter;

class ExchangeGiftHandler extends Handler{
	final ExchangeGift gift;
	
	ExchangeGiftHandler(ExchangeGift gift){
		this.gift = gift;
	}
	
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
	    {
		 
	      case 2:
		      GiftListAdapter adapter = new GiftListAdapter(gift,gift.gifts,((ScanApp) gift.getApplication()).stateA);
		      gift.listView.setAdapter(adapter);
		      break;
	    }
	}
}

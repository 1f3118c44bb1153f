package com.mc.mctech.obd;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.mc.mctech.obd.model.ContactInfo;

import java.util.ArrayList;

public class ExchangeGift extends Activity {
	ArrayList<ContactInfo> gifts = new ArrayList<ContactInfo>();
	ListView listView;
	ExchangeGiftHandler handler = new ExchangeGiftHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exchange_gift);
		listView = (ListView) findViewById(R.id.giftlist);
		findViewById(R.id.btn_back).setOnClickListener(new ExchangeGiftFinishListener(this));
		new Thread(new ExchangeGiftLoader(this)).start();
	}
}

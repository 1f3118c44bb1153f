package com.mc.mctech.obd;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.mc.mctech.obd.model.Gift;

import java.util.ArrayList;

public class ExchangeGift extends Activity {
	ArrayList<Gift> gifts = new ArrayList<Gift>();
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

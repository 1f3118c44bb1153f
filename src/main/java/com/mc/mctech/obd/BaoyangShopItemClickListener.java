package com.mc.mctech.obd;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mc.mctech.obd.model.Shop;

class BaoyangShopItemClickListener implements AdapterView.OnItemClickListener {
	final SelectBaoyangShop activity;

	BaoyangShopItemClickListener(SelectBaoyangShop activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(this.activity, ShopInfoActivity.class);
		intent.putExtra("com.mc.mctech.obd.shop",
				(Shop) this.activity.shopList.get(position));
		intent.putExtra("title", this.activity.shopType);
		this.activity.startActivity(intent);
	}
}

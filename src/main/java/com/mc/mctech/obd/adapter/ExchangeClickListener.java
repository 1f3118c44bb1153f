package com.mc.mctech.obd.adapter;

import android.content.Intent;
import android.view.View;

import com.mc.mctech.obd.ExchangeConfirm;
import com.mc.mctech.obd.ServerUrls;
import com.mc.mctech.obd.model.ContactInfo;

class ExchangeClickListener implements View.OnClickListener {
    final GiftListAdapter adapter;

    ExchangeClickListener(GiftListAdapter giftListAdapter) {
        adapter = giftListAdapter;
    }

    public void onClick(View view) {
        ContactInfo contact = (ContactInfo) view.getTag();
        Intent intent = new Intent();
        intent.setClass(adapter.context, ExchangeConfirm.class);
        intent.putExtra("id", contact.getTitle());
        intent.putExtra("gname", contact.getAddress());
        intent.putExtra("imgurl", ServerUrls.buildGetUrl(adapter.context, contact.getPhone()));
        intent.putExtra("coinnum", contact.getPlate());
        adapter.context.startActivity(intent);
    }
}

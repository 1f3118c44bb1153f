/*
 * Opens the ExchangeConfirm screen for the gift stored in the clicked button's tag, passing its
 * id, name, score and a server image URL built from its picture path as extras.
 */
package com.mc.mctech.obd.adapter;

import android.content.Intent;
import android.view.View;

import com.mc.mctech.obd.ExchangeConfirm;
import com.mc.mctech.obd.ServerUrls;
import com.mc.mctech.obd.model.Gift;

class ExchangeClickListener implements View.OnClickListener {
    final GiftListAdapter adapter;

    ExchangeClickListener(GiftListAdapter giftListAdapter) {
        adapter = giftListAdapter;
    }

    public void onClick(View view) {
        // The adapter sets this tag on every bind, so it names the gift of the row now shown.
        Gift gift = (Gift) view.getTag();
        Intent intent = new Intent();
        intent.setClass(adapter.context, ExchangeConfirm.class);
        intent.putExtra("id", gift.getId());
        intent.putExtra("gname", gift.getName());
        intent.putExtra("imgurl", ServerUrls.buildGetUrl(adapter.context, gift.getPicPath()));
        intent.putExtra("coinnum", gift.getScore());
        adapter.context.startActivity(intent);
    }
}

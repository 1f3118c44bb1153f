/*
 * Holds one gift row's views (exchange button, coin count, image and name) together with the
 * owning list adapter.
 */
package com.mc.mctech.obd.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class GiftViewHolder {
    final GiftListAdapter adapter;
    Button exchangeButton;
    TextView coinView;
    ImageView imageView;
    TextView nameView;

    GiftViewHolder(GiftListAdapter giftListAdapter) {
        this.adapter = giftListAdapter;
    }
}

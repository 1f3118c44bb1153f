/*
 * Binds Gift objects to list rows with a name, required score, image and exchange button. Each new
 * row gets a holder and one ExchangeClickListener; later binds of a recycled row only swap the
 * gift in the button's tag, which the listener reads on click. Images are fetched by starting an
 * ImageLoadTask on the gift's picture URL at each bind.
 */
package com.mc.mctech.obd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.mctech.obd.R;
import com.mc.mctech.obd.ServerUrls;
import com.mc.mctech.obd.model.Gift;
import com.mc.mctech.obd.util.ImageLoadTask;

import java.util.ArrayList;

public class GiftListAdapter extends BaseAdapter {
    Context context;
    ArrayList gifts;
    String mode;
    private LayoutInflater inflater;

    public GiftListAdapter(Context context, ArrayList giftLs, String layoutMode) {
        this.context = context;
        this.mode = layoutMode;
        this.gifts = giftLs;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.gifts.size();
    }

    public Object getItem(int position) {
        return this.gifts.get(position);
    }

    /**
     * All rows report id 0, so ids cannot tell items apart.
     */
    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View itemView, ViewGroup parent) {
        Gift gift = (Gift) this.gifts.get(position);
        GiftViewHolder holder;
        if (itemView == null) {
            itemView = this.inflater.inflate(R.layout.gift_list_item, null);
            holder = new GiftViewHolder(this);
            holder.nameView = (TextView) itemView.findViewById(R.id.giftname);
            holder.exchangeButton = (Button) itemView.findViewById(R.id.changebutton);
            holder.coinView = (TextView) itemView.findViewById(R.id.coinnum);
            holder.imageView = (ImageView) itemView.findViewById(R.id.giftimg);
            // Attached once per inflated row; the listener holds no gift of its own and depends on
            // the tag set below.
            holder.exchangeButton.setOnClickListener(new ExchangeClickListener(this));
            itemView.setTag(holder);
        } else {
            holder = (GiftViewHolder) itemView.getTag();
        }
        holder.exchangeButton.setTag(gift);
        if (gift != null) {
            holder.nameView.setText(gift.getName());
            holder.coinView.setText("需要积分:" + gift.getScore());
            // A new task starts on every bind, including rebinds of the same gift while scrolling.
            new ImageLoadTask(holder.imageView).execute(new String[]{ServerUrls.buildGetUrl(this.context, gift.getPicPath())});
        }
        return itemView;
    }
}

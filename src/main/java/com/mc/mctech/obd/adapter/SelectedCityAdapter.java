/*
 * Lists the user's selected cities. Each row shows a city name and a delete icon. Clicking the
 * icon removes that city from the shared selection and signals the handler given at construction.
 */
package com.mc.mctech.obd.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.mctech.obd.R;

import java.util.List;

public class SelectedCityAdapter extends BaseAdapter {
    Context context;
    String currentCity;
    /**
     * holder and currentCity are scratch state overwritten on every getView call, not per-row
     * storage.
     */
    CityItemHolder holder;
    List cities;
    Handler handler;

    public SelectedCityAdapter(Context context, List citiesList, Handler h) {
        this.context = context;
        this.cities = citiesList;
        this.handler = h;
    }

    public int getCount() {
        return this.cities.size();
    }

    public Object getItem(int position) {
        return this.cities.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        // Only freshly inflated rows create a holder. Recycled rows recover theirs from the view
        // tag.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.select_city_item, null);
            this.holder = new CityItemHolder();
            this.holder.icon = (ImageView) view.findViewById(R.id.iv_delete);
            this.holder.label = (TextView) view.findViewById(R.id.tv_city);
            view.setTag(this.holder);
        }
        this.currentCity = (String) this.cities.get(position);
        this.holder = (CityItemHolder) view.getTag();
        // A new listener is attached on every bind, so a recycled row deletes its current
        // position, not the one it first showed.
        this.holder.icon.setOnClickListener(new CityDeleteClickListener(this, position));
        this.holder.label.setText(this.currentCity);
        return view;
    }
}

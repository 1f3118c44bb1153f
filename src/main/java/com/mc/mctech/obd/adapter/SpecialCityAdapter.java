/*
 * Lists province or city names and sets each row's check icon. The icon is first hidden for the
 * special regions below, or for every row at the "shi" level. It is then shown with a checked
 * image when the name is in the shared selected-cities list.
 */
package com.mc.mctech.obd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.mctech.obd.ProvinceListActivity;
import com.mc.mctech.obd.R;

import java.util.Iterator;
import java.util.List;

public class SpecialCityAdapter extends BaseAdapter {
    /**
     * These names get a hidden icon unless they are already selected.
     */
    public static String[] specialRegions = {
            "北京", "重庆", "天津", "香港", "澳门", "台湾", "国外", "上海"
    };
    Context context;
    List items;
    /**
     * Compared against "shi". At that level every row hides its icon before the selection check.
     */
    public String level;

    public SpecialCityAdapter(Context context, List items, String level) {
        this.context = context;
        this.items = items;
        this.level = level;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int itemid) {
        return 0;
    }

    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call, and the recycled view passed in is never reused.
        view = LayoutInflater.from(this.context).inflate(R.layout.spinneritem, null);
        if (view != null) {
            final TextView textview = (TextView) view.findViewById(R.id.itemname);
            ImageView imageview = (ImageView) view.findViewById(R.id.iv_isyes);
            for (String region : specialRegions) {
                // Example: "北京" matches a special region, so its icon is hidden. A name outside
                // this array at a level other than "shi" keeps the layout's default visibility.
                if (region.equals(this.items.get(position)) || this.level.equals("shi")) {
                    imageview.setVisibility(View.INVISIBLE);
                }
            }
            // This check runs after the hiding loop, so a selected name shows the checked icon
            // even when it is a special region or at the "shi" level.
            Iterator iterator = ProvinceListActivity.selectedCities.iterator();
            while (iterator.hasNext()) {
                if(((String) this.items.get(position)).equals(iterator.next())) {
                    imageview.setVisibility(View.VISIBLE);
                    imageview.setImageResource(R.drawable.main_city_list_row_checked);
                }
            }
            textview.setText((String) this.items.get(position));
        }
        return view;
    }
}

/*
 * Adapts a list of RecordItem objects to rows showing an icon and a name, reusing inflated rows
 * through a holder stored in each row's tag.
 */
package com.mc.mctech.obd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.mctech.obd.R;
import com.mc.mctech.obd.model.RecordItem;

import java.util.List;

public class CarListAdapter extends BaseAdapter {
    Context context;
    CarViewHolder holder;
    Boolean loaded = Boolean.valueOf(false);
    List cars;


    public CarListAdapter(Context c, List cList) {
        this.context = c;
        this.cars = cList;
    }

    public int getCount() {
        return this.cars.size();
    }

    public Object getItem(int position) {
        return this.cars.get(position);
    }

    /**
     * Row ids are simply the list positions.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View itemView, ViewGroup viewGroup) {
        if (itemView == null) {
            this.holder = new CarViewHolder();
            // Inflated with no parent, so the item root's layout params are not resolved against
            // the list.
            itemView = LayoutInflater.from(this.context).inflate(R.layout.item_car_list, null);
            this.holder.icon = (ImageView) itemView.findViewById(R.id.iv_carIcon);
            this.holder.nameView = (TextView) itemView.findViewById(R.id.tv_name);
            itemView.setTag(this.holder);
        }
        // Read back from the tag on both paths, so the shared holder field refers to the row being
        // bound.
        this.holder = (CarViewHolder) itemView.getTag();
        // Items whose code is "re" take their icon from getType as a drawable resource id; any
        // other code uses the bitmap returned by getImage.
        if (((RecordItem) this.cars.get(position)).getCode().equals("re")) {
            this.holder.icon.setImageResource(((RecordItem) this.cars.get(position)).getType());
        } else {
            this.holder.icon.setImageBitmap(((RecordItem) this.cars.get(position)).getImage());
        }
        this.holder.nameView.setText(((RecordItem) this.cars.get(position)).getName());
        return itemView;
    }
}

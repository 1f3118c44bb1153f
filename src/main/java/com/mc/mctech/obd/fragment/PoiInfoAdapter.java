/*
 * Feeds a list view with the names of found places, one large padded text row per place, and
 * reuses row views through a PoiItemViewHolder kept in each row's tag.
 */
package com.mc.mctech.obd.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

class PoiInfoAdapter extends BaseAdapter {

    final ParkFragment parkFragment;
    /**
     * The constructor casts the given list to ArrayList, so passing any other List type fails with
     * a ClassCastException.
     */
    ArrayList poiInfos;

    public PoiInfoAdapter(ParkFragment fragment, List pois) {
        parkFragment = fragment;
        poiInfos = (ArrayList) pois;
    }

    @Override
    public int getCount() {
        return poiInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return poiInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart; ParkItemClickListener uses the
        // position instead.
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        PoiInfo poi = (PoiInfo) poiInfos.get(position);
        PoiItemViewHolder viewHolder;
        // A new row is built only when there is no recycled view; a recycled row already carries
        // its holder in its tag.
        if (convertView == null) {
            TextView tv = new TextView(parkFragment.getActivity());
            convertView = tv;
            tv.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
            tv.setTextSize(20);
            tv.setPadding(40, 15, 20, 15);
            viewHolder = new PoiItemViewHolder(parkFragment);
            viewHolder.nameView = tv;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PoiItemViewHolder) convertView.getTag();
        }
        // A null entry leaves the reused row's previous text in place.
        if (poi != null) {
            viewHolder.nameView.setText(poi.name);
        }
        return convertView;
    }
}

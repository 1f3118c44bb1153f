/*
 * Supplies point-of-interest names from a search result to a list view in
 * ParkingassistantActivity. Each row is a plain TextView built in code rather than inflated from a
 * layout. The view-holder pattern caches that TextView in the row's tag so recycled rows skip the
 * setup.
 */
package com.mc.mctech.obd;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

class PoiInfoAdapter extends BaseAdapter {
   final ParkingassistantActivity activity;
   ArrayList poiList;

   public PoiInfoAdapter(ParkingassistantActivity activity, List poiList) {
      this.activity = activity;
      // The list passed in must actually be an ArrayList, or this cast throws ClassCastException.
      this.poiList = (ArrayList)poiList;
   }

   @Override
   public int getCount() {
      return this.poiList.size();
   }

   @Override
   public Object getItem(int position) {
      return this.poiList.get(position);
   }

   @Override
   public long getItemId(int position) {
      // Every row reports id 0, so item ids cannot tell rows apart.
      return 0L;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      PoiInfo poiInfo = (PoiInfo)this.poiList.get(position);
      PoiViewHolder holder;
      // A new row gets its fixed text size, padding and full-width layout once. Recycled rows keep
      // those settings and only have their text replaced.
      if(convertView == null) {
         TextView textView = new TextView(this.activity);
         convertView = textView;
         textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
         textView.setTextSize(20.0F);
         textView.setPadding(40, 15, 20, 15);
         holder = new PoiViewHolder(this.activity);
         holder.textView = textView;
         convertView.setTag(holder);
      } else {
         holder = (PoiViewHolder)convertView.getTag();
      }

      // A null entry leaves the recycled row showing whatever text it held before.
      if(poiInfo != null) {
         holder.textView.setText(poiInfo.name);
      }

      return convertView;
   }
}

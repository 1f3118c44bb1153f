/*
 * Serves a list of PoiInfo entries to a ListView, showing each entry's address in a plain TextView
 * built in code. Rows are reused through a BrokeRuleMapHolder stored as the view's tag.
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

class PoiAdapter extends BaseAdapter
{
  PoiAdapter(BrokeRuleDangerousActivity dActivity, List<PoiInfo> vlist)
  {
    super();
    this.activity = dActivity;
    // The cast requires the caller to pass an ArrayList; any other List type throws
    // ClassCastException here.
    this.pois = (ArrayList<PoiInfo>)vlist;
  }

  public int getCount()
  {
    return this.pois.size();
  }

  public Object getItem(int position)
  {
    return this.pois.get(position);
  }

  public long getItemId(int position)
  {
    return 0L;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
	  BrokeRuleMapHolder holder;
	  View newView;
      newView = convertView; 
     // A new TextView and holder are made only when nothing is recycled; a reused view gets its
     // holder back from the tag, so no new view is built for that row.
     if(newView == null) 	{
       TextView textView = new TextView(this.activity);
       newView = textView;
       textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,AbsListView.LayoutParams.WRAP_CONTENT));
       textView.setTextSize(20.0F);
       textView.setPadding(40, 15, 20, 15);
      holder = new BrokeRuleMapHolder(this.activity);
       holder.textView =textView;
       newView.setTag(holder); 
	}else {
    	holder = (BrokeRuleMapHolder)newView.getTag();
	}
      PoiInfo poi =pois.get(position);
      if(poi!=null)
      {
    	  holder.textView.setText(poi.address);
      }
        
    return newView;
  }

  final BrokeRuleDangerousActivity activity;
  ArrayList<PoiInfo> pois;
}

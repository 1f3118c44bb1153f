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
    this.pois = (ArrayList<PoiInfo>)vlist;
  }

  public int getCount()
  {
    return this.pois.size();
  }

  public Object getItem(int paramInt)
  {
    return this.pois.get(paramInt);
  }

  public long getItemId(int paramInt)
  {
    return 0L;
  }

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
	  BrokeRuleMapHolder holder;
	  View newView;
      newView = paramView; 
     if(newView == null) 	{
       TextView scrollerTv = new TextView(this.activity);
       newView = scrollerTv;
       scrollerTv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,AbsListView.LayoutParams.WRAP_CONTENT));
       scrollerTv.setTextSize(20.0F);
       scrollerTv.setPadding(40, 15, 20, 15);
      holder = new BrokeRuleMapHolder(this.activity);
       holder.textView =scrollerTv;
       newView.setTag(holder); 
	}else {
    	holder = (BrokeRuleMapHolder)newView.getTag();
	}
      PoiInfo poi =pois.get(paramInt);
      if(poi!=null)
      {
    	  holder.textView.setText(poi.address);
      }
        
    return newView;
  }

  final BrokeRuleDangerousActivity activity;
  ArrayList<PoiInfo> pois;
}

/*
 * Opens the shop detail screen for a tapped row of the breakdown list, passing the chosen Shop and
 * the activity's type as the title.
 */
package com.mc.mctech.obd;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mc.mctech.obd.model.Shop;

class BreakDownItemClickListener implements AdapterView.OnItemClickListener
{
  BreakDownItemClickListener(BreakDownActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
	  Intent intent= new Intent();
	  intent.setClass(this.activity,ShopInfoRoadActivity.class);
	  // position indexes activity.shops directly, so the list shown by the adapter must be that
	  // same list.
	  Shop info=(Shop) activity.shops.get(position);
	  intent.putExtra("com.mc.mctech.obd.shop",info);
	  intent.putExtra("title",activity.type);
	  activity.startActivity(intent);
  }

  final BreakDownActivity activity;
}

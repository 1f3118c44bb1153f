/*
 * Click listener for the map screen that starts route planning.
 */
package com.mc.mctech.obd;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class GetLocationRouteListener implements View.OnClickListener {

	final GetLocationfromMap map;
	
	GetLocationRouteListener(GetLocationfromMap map) {
		this.map = map;
	}

	@Override
	public void onClick(View v) {
		// With an end location, the map screen is finished and the route screen gets endLat and
		// endLng extras; without one, only a short toast is shown.
		if(map.endLocation != null){
			map.finish();
						
			Intent intent=new Intent();
			intent.putExtra("endLat", map.endLocation.latitude);
			intent.putExtra("endLng", map.endLocation.longitude);
		    intent.setClass(map, RoutePlanActivity.class);
			map.startActivity(intent);
		} else {
			Toast.makeText(map, "未获得位置", Toast.LENGTH_SHORT).show();
		}		
	}
}

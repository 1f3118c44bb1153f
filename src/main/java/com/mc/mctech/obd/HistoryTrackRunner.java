/*
 * Runnable that asks GpsApi for the track of the activity's imei between its start and end times,
 * with the activity's handler for the result.
 */
package com.mc.mctech.obd;

import com.mc.mctech.obd.util.GpsApi;

class HistoryTrackRunner implements Runnable
{
	
	final HistoryActivity activity;
	/**
	 * 查询轨迹任务
	 */
	HistoryTrackRunner (HistoryActivity activity){
		 this.activity = activity;
	}
	public void run()
	{
    
			// The fields are read when run, not when constructed.
			GpsApi.getLocus(activity.imei, activity.startTime, activity.endTime, activity.handler);
		
	}

}

/*
 * Turns message codes sent to this handler into updates of the found-reporting screen; unknown
 * codes are ignored.
 */
package com.mc.mctech.obd;

import android.os.Handler;
import android.os.Message;

class FoundReportingHandler extends Handler 
{
	final FoundReportingActivity activity;
	
	FoundReportingHandler(FoundReportingActivity activity)
	{
		this.activity = activity;
		
	}
	
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		   {
		       case 1:
		    	   // Only code 1 calls hideLoading; codes 2 and 3 change the status text alone.
		    	   activity.hideLoading();
			       activity.refreshList();
			       break;
		       case 2:
		    	   activity.statusView.setText("获取失败");
			       break;
		       case 3:
		    	   activity.statusView.setText("当前暂无报警信息");
			       break;
		   }
		 }
}

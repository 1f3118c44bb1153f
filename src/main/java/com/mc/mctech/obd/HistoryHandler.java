/*
 * Applies history playback updates on the handler's thread. Message 3 loads a track reply, 111
 * redraws the map, 112 seeks to an index, 113 shows a time and speed pair, and 114 opens the
 * total-mileage dialog. HistoryPlaybackRunner posts 112, 113 and 114 during playback.
 */
package com.mc.mctech.obd;

import android.os.Handler;
import android.os.Message;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

class HistoryHandler extends Handler
{
	
	final HistoryActivity activity;

  HistoryHandler(HistoryActivity carTrailActivity){
	  this.activity = carTrailActivity;
  }
	   public void handleMessage(Message msg)
	   {
		  try{
			   switch (msg.what)           
			   {
			  
			       case 3:
			      	 		JSONObject	jarrReport = (JSONObject) msg.obj;
			      	 // The labeled break leaves only this try block. A positive ret skips both
			      	 // storing the mileage and drawing the track, and the break after the block
			      	 // then exits the switch.
			      	 fillMileage: try
				   {
					 int errCode = jarrReport.getInt("ret");
							if (errCode > 0)
						    {
										break fillMileage;
							}else{
								// The reply spells this key totalMilage.
								activity.totalMileage = jarrReport.getString("totalMilage");
							}
				    	activity.showTrack(jarrReport);
				    }catch (JSONException e)
				   {
						   // A missing key skips showTrack as well.
						   e.printStackTrace();
					   }	
				   break;
			
			       case 111: 
						activity.mapView.invalidate();
					  break;
			
			       case 112: 
				    	// msg.obj must be an Integer for 112 and, for 113, a two-element String
				    	// array of time then speed.
				    	int index = ((Integer) msg.obj).intValue();
						activity.seekTo(index);
						break;
			
			       case 113: 
				    	String[] timeSpeed = (String[]) msg.obj;
				    	activity.timeView.setText(timeSpeed[0]);
				    	activity.speedView.setText(new StringBuilder(String.valueOf(timeSpeed[1])).append("km/h").toString());// 显示速度
				    	break;
			
			       case 114:
				    	DecimalFormat df=new DecimalFormat("##.000");
						df.setMaximumFractionDigits(3);
				    	Double.valueOf(activity.totalMileage).doubleValue();
					    activity.dialogBuilder.setTitle("提示");
					    // Shows the stored mileage with two decimals, for example 12.3456 as
					    // 12.35. A null or non-numeric value makes Double.valueOf throw, and the
					    // catch-all below then drops the dialog.
					    activity.dialogBuilder.setMessage("总里程："+String.format("%.2f", Double.valueOf(activity.totalMileage))+"公里");
					    activity.dialogBuilder.setPositiveButton("确定", new HistoryDialogListener(this)); 
					    activity.dialogBuilder.show();
					    break;
				  }
	   }catch(Exception e){}
	}

}

/*
 * Queries the server for this device's alarms from the last thirty minutes. The alarms are sorted
 * with AlarmTimeComparator and each becomes a Report stored on the activity. The outcome goes to
 * the activity's handler: 1 when reports were loaded, 3 when the alarm array is empty, and 2 when
 * the reply cannot be parsed as JSON.
 */
package com.mc.mctech.obd;

import com.mc.mctech.obd.model.Report;
import com.mc.mctech.obd.util.AlarmTimeComparator;
import com.mc.mctech.obd.util.DeviceInfo;
import com.mc.mctech.obd.util.HttpHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FoundReportingLoader implements Runnable
{
	final FoundReportingActivity activity;
	
	FoundReportingLoader(FoundReportingActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void run()
	{
		// A new formatter per run keeps SimpleDateFormat, which is not thread-safe, from being
		// shared.
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now=new Date(System.currentTimeMillis());
        // For example, a run at 10:45:00 queries 10:15:00 through 10:45:00, since 1000*60*30 is
        // 1,800,000 ms.
        Date halfHourAgo=new Date(System.currentTimeMillis() - (1000*60*30));//根据机器时间取三十分钟前时间
        String alarmEndTime =sdf.format(now);
	 	String alarmStartTime = sdf.format(halfHourAgo);	 	
		// The formatted times contain a space between date and time. It is escaped as %20 here
		// because the URL builder concatenates values without encoding.
		String sURL  = ServerUrls.buildAlarmRangeUrl(activity, DeviceInfo.getImei(activity), alarmStartTime, alarmEndTime).replace(" ", "%20");
	 	String responseContent = HttpHelper.httpGet(sURL);
			 try {
				JSONObject obj = new JSONObject(responseContent);
				JSONArray arr=obj.getJSONArray("alarm");//JSON数组
				if(arr.length()==0){
					activity.handler.sendEmptyMessage(3);
				}else{
					List alarmList=new ArrayList();
					// The reports list is replaced only on this branch, so an empty or unparsable
					// reply leaves the previous reports in place.
					activity.reports = new ArrayList<Report>();
					for(int i=0;i<arr.length();i++)
					{
						alarmList.add(arr.getJSONObject(i));
					}
					 Collections.sort(alarmList,new AlarmTimeComparator());//实例化自定义的比较器进行排序
					for(int i=0;i<alarmList.size();i++){
						// Each alarm must have all six keys. getString throws on a missing one,
						// which abandons the loop with reports partly filled and posts 2.
						Report report = new Report(((JSONObject) alarmList.get(i)).getString("address"),((JSONObject) alarmList.get(i)).getString("alarmDateTime"),((JSONObject) alarmList.get(i)).getString("alarmName"), ((JSONObject) alarmList.get(i)).getString("carCode"), ((JSONObject) alarmList.get(i)).getString("lat"), ((JSONObject) alarmList.get(i)).getString("lng"));						
						 activity.reports.add(report);						 
					}
					activity.handler.sendEmptyMessage(1);
				}
							
			} catch (JSONException e) {
				activity.handler.sendEmptyMessage(2);
				e.printStackTrace();
			}
	}  

		
}

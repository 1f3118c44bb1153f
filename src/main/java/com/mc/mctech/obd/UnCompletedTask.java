/*
 * Shows the uncompleted task list. On creation it reuses the completed_task layout with a changed
 * title, builds an XML request for today's tasks and hands it to a GetTaskListRunnable on a new
 * thread, together with the handler field. The handler and the item click listener are both built
 * with this activity, and the back button only finishes it.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.mc.mctech.obd.util.DeviceInfo;
import com.mc.mctech.obd.util.GetTaskListRunnable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class UnCompletedTask extends Activity implements View.OnClickListener{
	
	ListView listView;
	
	AdapterView.OnItemClickListener itemClickListener = new UnCompletedTaskItemClickListener(this);
	
	ArrayList items;
	
	Handler handler = new UnCompletedTaskHandler(this);
	
	/**
	 * Values are concatenated into the XML as given; onCreate supplies the app's stateC value, the
	 * device IMEI and today's date in yyyy-MM-dd form.
	 */
	private void requestTasks(String loginUser,String username,String day){
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>"
			+"<clientReq><userId>"+loginUser+"</userId><userName>"+username+"</userName><reqType>2</reqType><date>"+day+"</date></clientReq>";
		Log.i("tasklist======请求xml===",xml);
		GetTaskListRunnable r = new GetTaskListRunnable(xml,handler);
		// The request runs off the UI thread, so onCreate returns before any task list arrives and
		// the list stays empty until then.
		new Thread(r).start();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_back:
			UnCompletedTask.this.finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.completed_task);
		this.listView = (ListView)findViewById(R.id.tasklist);
		findViewById(R.id.btn_back).setOnClickListener(this);
		((TextView)this.findViewById(R.id.title)).setText("未完成任务");
		
		ScanApp app = (ScanApp) getApplication();
		
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

		String gettime = dateFormat.format(new Date());
		requestTasks(app.stateC,DeviceInfo.getImei(this),gettime);
		listView.setOnItemClickListener(itemClickListener);
	}
}

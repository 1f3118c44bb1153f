package com.mc.mctech.obd;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.mc.mctech.obd.model.TaskReport;
import com.mc.mctech.obd.util.DeviceInfo;
import com.mc.mctech.obd.util.GetTaskListRunnable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CompletedTask extends Activity implements View.OnClickListener{
	
	ListView listView;
	
	ArrayList<TaskReport> tasks;
	
	Handler handler = new CompletedTaskHandler(this);

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_back:
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.completed_task);
		this.listView = (ListView)findViewById(R.id.tasklist);
		findViewById(R.id.btn_back).setOnClickListener(this);
		
		ScanApp app = (ScanApp) getApplication();
		String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>"
			+"<clientReq><userId>"+app.stateC+"</userId><userName>"+DeviceInfo.getImei(this)+"</userName><reqType>2</reqType><date>"+day+"</date></clientReq>";
		new Thread(new GetTaskListRunnable(xml,handler)).start();
		listView.setOnItemClickListener(new CompletedTaskItemClickListener(this));
	}
}

/*
 * Task menu screen: on create it builds an XML request of type 5 from the app's user id and name
 * and runs GetItemListRunnable on a new thread, passing it TaskItemHandler. The buttons open the
 * completed or uncompleted task screens, or finish.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

public class MyInfoandTask extends Activity implements View.OnClickListener {
	
	Handler handler = new TaskItemHandler(this);
	
	private void requestTaskItems(){
		String userName;
		String userId;
		String requestXmlString;
		
		ScanApp app = (ScanApp)getApplication();
		// User id and name come from the application object; String.valueOf turns a null into the
		// text "null" before it is escaped.
		userId = app.userId;
		userName = app.userName;
		
		// 用户数据需转义后再放入XML
		requestXmlString = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?><clientReq>"+
				"<userId>"+TextUtils.htmlEncode(String.valueOf(userId))+"</userId>" + "<userName>"+TextUtils.htmlEncode(String.valueOf(userName))+"</userName>"+"<reqType>"+5+"</reqType></clientReq>";
		
		// The runnable receives both the request XML and the handler.
		com.mc.mctech.obd.util.GetItemListRunnable getItemListRunnable = new com.mc.mctech.obd.util.GetItemListRunnable(requestXmlString,handler);
		
		new Thread(getItemListRunnable).start();
		
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myinfo_task);
		
		findViewById(R.id.completed).setOnClickListener(this);
	    findViewById(R.id.uncomplete).setOnClickListener(this);
		findViewById(R.id.btn_back).setOnClickListener(this);
	    requestTaskItems();
	}
	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.completed:
			intent = new Intent();
			intent.setClass(MyInfoandTask.this, CompletedTask.class);
			startActivity(intent);
			break;    
		case R.id.uncomplete:                            
			intent = new Intent();
			intent.setClass(MyInfoandTask.this, UnCompletedTask.class);
			startActivity(intent);
			break;
		case R.id.btn_back:
			finish();
			break;
		
		default:
			break;
		} 
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
}

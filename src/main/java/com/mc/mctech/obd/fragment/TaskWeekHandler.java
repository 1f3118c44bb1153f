/*
 * Refreshes the weekly task list and the coin balance on the UI thread in response to messages.
 * Message 2 wraps the fragment's shared items list in a new adapter, passing the app-wide stateA
 * and this handler. Message 236 carries a RewardItem whose points are added to the stored coin
 * total, which is then shown.
 */
package com.mc.mctech.obd.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.mc.mctech.obd.ScanApp;
import com.mc.mctech.obd.adapter.RewardItem;
import com.mc.mctech.obd.adapter.RewardListAdapter;

class TaskWeekHandler extends Handler {

	final TaskthisWeekFragment fragment;
	
	TaskWeekHandler(TaskthisWeekFragment tw) {
		super();
		fragment = tw;
	}
	
	 @Override
     public void handleMessage(Message msg) {
         super.handleMessage(msg);
         // 页面已离开，不再更新
         if (fragment.getActivity() == null) {
             return;
         }
         switch (msg.what) {
         case 2:
        	 String stateA=((ScanApp)fragment.getActivity().getApplication()).stateA;
        	 RewardListAdapter adapter = new RewardListAdapter(
 					fragment.getActivity(), fragment.items,stateA,this);
 			fragment.listView.setAdapter(adapter);
 			break;
         case 236:
           RewardItem item = (RewardItem)msg.obj;
           // Points must be a plain integer string such as "20"; otherwise parseInt throws before
           // anything is saved.
           int intpoint=Integer.parseInt(item.getPoints());
           SharedPreferences prefs=fragment.getActivity().getSharedPreferences("coin",
				Context.MODE_PRIVATE);
           // Read, add, write: with 30 stored and points "20", num becomes 50, and commit writes
           // at once so the read below shows 50.
           int storedNum=prefs.getInt("num",0);
   			SharedPreferences.Editor editor=prefs.edit();
   	  	   	editor.putInt("num", intpoint+storedNum);
   	  	   	editor.commit();
   	  	   	fragment.coinNum.setText(""+prefs.getInt("num", 0));
           break;
         }
	}
}

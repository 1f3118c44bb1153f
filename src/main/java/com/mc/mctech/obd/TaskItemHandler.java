package com.mc.mctech.obd;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.mc.mctech.obd.model.KeyValue;

import java.util.ArrayList;

/**
 * On message 100, takes the KeyValue list in msg.obj and saves it in the "taskitem" preferences as
 * two comma-joined strings, keys under "id" and values under "name".
 */
class TaskItemHandler extends Handler {
	final MyInfoandTask activity;

	TaskItemHandler(MyInfoandTask activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 100:
			ArrayList<KeyValue> list = (ArrayList<KeyValue>) msg.obj;
			String id = "";
			String name = "";
			for (KeyValue key : list) {
				id = id + key.getKey() + ",";
				name = name + key.getValue() + ",";
			}
			SharedPreferences preferences = this.activity
					.getSharedPreferences("taskitem", Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = preferences.edit();
			// Each item adds a trailing comma, which is cut off only when text exists. For
			// example, keys 3 and 7 give "3,7", and an empty list stores two empty strings.
			edit.putString("id", id.length() > 0 ? id.substring(0, id.length() - 1) : id);
			edit.putString("name", name.length() > 0 ? name.substring(0, name.length() - 1) : name);
			edit.commit();
		}
	}
}

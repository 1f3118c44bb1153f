/*
 * Background service that, once created, loads the warn settings and starts a thread running
 * AlarmPollTask, which calls back into showAlarm. showAlarm posts a notification that opens
 * ReportInfoActivity and decides whether it plays sound or vibrates. It does so only if alerts are
 * all day or the current time falls strictly between today's begin and end times. onBind returns
 * null, so clients cannot bind to it.
 */
package com.mc.mctech.obd.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.util.Log;

import com.mc.mctech.obd.R;
import com.mc.mctech.obd.ReportInfoActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GetAlarmInfoService extends Service {

	/**
	 * Set in onCreate before the poll thread starts, since AlarmPollTask reads it on every round.
	 */
	SharedPreferences preferences;

	private void startAlarmPolling() {
        final Thread pollThread = new Thread(new AlarmPollTask(this));
        pollThread.start();
	}

	/*
	 * 添加notifacation
	 */
	final void showAlarm(String title, String date, String address) {
		Intent intent = new Intent(this,ReportInfoActivity.class);
		// Request code 0 and no flags, so each alarm reuses the same PendingIntent for the same
		// activity.
		PendingIntent pi = PendingIntent.getActivity(this, 0, intent, 0);

		// 建立NotificationManager
		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// 建立Notification,并设置相关参数
		Notification.Builder builder = new Notification.Builder(this);
		builder.setContentIntent(pi)
				.setSmallIcon(R.drawable.ic_launcher_2)
				.setLargeIcon(
						BitmapFactory.decodeResource(getResources(),
								R.drawable.ic_launcher_2))
								
								.setTicker("您有" + title)
								.setWhen(System.currentTimeMillis())
								.setAutoCancel(true)
								.setContentTitle(date)
								.setContentText(address);

		Notification n = builder.build();
		n.flags = Notification.FLAG_AUTO_CANCEL;
		
		boolean voiceOn = preferences.getBoolean("voice", true);
		// 是否允许震动
		boolean vibrateOn = preferences.getBoolean("vibrate", true);
		
		// 从SharedPreferences读取提醒是否全天
		boolean iswholeday = preferences.getBoolean("wholeday", true);
		String begintimestr=preferences.getString("begintime","08:00");
		String endtimestr=preferences.getString("endtime","22:00");
		Date time=new Date(System.currentTimeMillis());
	    SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd");
	    SimpleDateFormat sf2=new SimpleDateFormat("yyyy-MM-dd HH:mm");	
	    Date begintime;
	    Date endtime;
	    try {
		 // Today's date is prefixed to the HH:mm settings so they become comparable instants; with
		 // the defaults, at 23:15 the time is after 22:00, so unless wholeday is true the
		 // notification stays silent.
		 begintime=sf2.parse(sf.format(new Date())+" "+begintimestr);
		 endtime=sf2.parse(sf.format(new Date())+" "+endtimestr);
		
	    if(iswholeday||(time.after(begintime)&&time.before(endtime))){
	    	// 是否允许声音
			if (voiceOn) {
				n.defaults = Notification.DEFAULT_SOUND;
			}
			// 是否允许震动
			if (vibrateOn) {
				// Each assignment replaces the previous one, so with both settings on, the last
				// check sets DEFAULT_ALL.
				n.defaults = Notification.DEFAULT_VIBRATE;
			}
		    if (voiceOn && vibrateOn) {
							n.defaults = Notification.DEFAULT_ALL;
						}	    	
	    }
	    } catch (ParseException e) {
			// A malformed time setting skips the sound and vibration choice, but the notification
			// is still posted.
			e.printStackTrace();
		}
		
		// 显示通知
		nm.notify(0, n);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("GetAlarmInfoService", "onCreate");
		preferences = getSharedPreferences("warn", MODE_PRIVATE);
		startAlarmPolling();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i("GetAlarmInfoService", "onDestroy");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i("GetAlarmInfoService", "onStartCommand");
		return super.onStartCommand(intent, flags, startId);
	}

}

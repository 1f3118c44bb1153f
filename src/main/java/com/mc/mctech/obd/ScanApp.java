/*
 * Application object that starts the speech and map SDKs and keeps app-wide state in static and
 * instance fields. In onCreate it sets up speech, records the singleton, initialises the map SDK,
 * reads the device id, then starts the language and sound services. Other screens read static
 * fields such as lastLocation; RoutePlanActivity takes its route start from it.
 */
package com.mc.mctech.obd;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.iflytek.cloud.SpeechUtility;
import com.mc.mctech.obd.util.DeviceInfo;
import com.mc.mctech.obd.util.LanguageManager;
import com.mc.mctech.obd.util.VehicleSound;

import java.util.List;

public class ScanApp extends Application {
	public static float todayMileage = 0;
	public static float lastY = 0;
	/**
	 * Defaults to 2, the same default initServices uses when no language preference is saved.
	 */
	public static int languageType = 2;
	public static String currentCity;

	private static ScanApp instance = null;

	public boolean autoLocate = true;
	/************************************************************
	 * 百度地图定位
	 */
	public LocationClient locationClient = null;

	/**
	 * The listener gets this application so it can update the shared location fields.
	 * locationClient stays null here.
	 */
	public BDLocationListener locationListener = new LocationListener(this);

	public static List itemList;

	/*****************************************************************************
	 * 最近一次定位结果
	 */
	public static BDLocation lastLocation = null;

	public static LatLng currentLatLng;

	public static LatLng getCurrentLatLng() {
		return currentLatLng;
	}

	Handler handler = null;

	public boolean isReady = false;

	public static String deviceId;

	public String userId;

	public String userName;

	public String stateA = "";

	public String stateB = "";

	public String stateC = "";

	private VehicleSound vehicleSound = null;

	private LanguageManager languageManager = null;

	private SharedPreferences prefs = null;

	public List cachedList = null;

	private void initServices() {
		prefs = getSharedPreferences("lan_du_preference", MODE_PRIVATE);
		// Reads the saved language type, defaulting to 2, and applies it before the sound helper
		// is built.
		int preset = prefs.getInt("pref_vehicle_language_type", 2);
		languageManager = new LanguageManager(this);
		languageManager.setLanguage(preset);

		vehicleSound = new VehicleSound(this);
	}

	public void setCityName(String cityname) {
		currentCity = cityname;
	}

	public String getCityName() {
		return currentCity;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// 初始化讯飞语音对象
		SpeechUtility.createUtility(ScanApp.this, "appid=" + "YOUR_APP_ID");
		instance = this;
		/*******************************************************
		 * 在使用SDK各组件之前初始化context信息
		 */
		SDKInitializer.initialize(this);

		deviceId = DeviceInfo.getImei(getApplicationContext());
		// The user id is the device id, so both are equal right after start.
		userId = deviceId;

		initServices();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

}

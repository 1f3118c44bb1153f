/*
 * Shows a Baidu map that follows the user's location, with buttons for zoom, the traffic layer,
 * several other screens, and a camera-based driving recorder. onCreate finds the views, starts a
 * location client that polls every 10 seconds and registers an orientation sensor listener. It
 * also hides the map's zoom controls, prepares the navigation engine when external storage is
 * mounted, toggles traffic through a simulated click and starts a background task. Recording runs
 * through toggleRecordCamera, which opens the camera and preview, then startRecording, which
 * configures MediaRecorder, then stopRecording, which releases both; these share the handler,
 * camera, mediaRecorder and the cameraActive and recording flags. onPause stops recording, and
 * onStop turns off the location layer.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.mc.mctech.obd.service.PlayVoiceService;
import com.mc.mctech.obd.view.CameraPreview;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InteligWalking extends Activity implements View.OnClickListener,OnGetPoiSearchResultListener {
	
	private final String logTag = "InteligWalking"; 

	BaiduMap baiduMap;
	LocationClient locationClient; // 定位SDK的核心类
	MyLocationConfiguration.LocationMode locationMode;
	/**
	 * Built with this activity, so the listener can reach the map and the other fields here; it is
	 * registered with locationClient in initLocation.
	 */
	public MyLocationListener locationListener = new MyLocationListener(this); // 定位监听函数	
	MapStatusUpdate mapStatusUpdate;
	MapStatus mapStatus;
	MarkerOptions markerOptions;
	Overlay overlay;
	Overlay[] overlays;
	/**
	 * Map zoom level, changed by plus or minus one from the zoom buttons and applied by
	 * updateMapZoom; no bounds are enforced here.
	 */
	int zoomLevel = 17;
	boolean followLocation = true;
	
	/**
	 * Eight drawables whose names run clockwise from north in steps of one compass point.
	 */
	private final int[] compassIcons = {
		R.drawable.norm_gis01_north,
		R.drawable.norm_gis01_northeast,
		R.drawable.norm_gis01_east,
		R.drawable.norm_gis01_southeast,		
		R.drawable.norm_gis01_south,		
		R.drawable.norm_gis01_southwest,
		R.drawable.norm_gis01_west,
		R.drawable.norm_gis01_northwest
	};
		
	BitmapDescriptor bitmapDescriptor;
	Intent voiceServiceIntent;	
	Handler handler = new WalkingHandler(this);

	//for search 
	int scanSpan = 10000;
	int carsAroundPeriod = 5;
	int searchPage = 1;
	int searchTotal = 0;
	int searchIndex = 0;
	int carsAroundCountdown = 0, voicePollCount = 0, voicePollPeriod = 3, minuteCount = 0;
	
	
	//for navi
	private LocationClient navLocationClient;
	private String storagePath = null;
	Context appContext;
	
	// views
	RelativeLayout nearbyLayout;
	RelativeLayout violationLayout;
	LinearLayout zoomInLayout;
	LinearLayout zoomOutLayout;
	ImageView toTargetImage;
	ImageView reportImage;
	ImageView trafficImage;
	ImageView parkingImage;
	ImageView recordImage;
	ImageView locationButton;	
	
	// 传感器
	private SensorManager sensorManager;
	private Sensor orientationSensor ;
	
	// for recording
	private Camera camera;
	private Camera.Parameters cameraParams;
	private SurfaceView previewSurface;
	PopupWindow recordPopup;
	private MediaRecorder mediaRecorder;
	boolean cameraActive = false;		
	int segmentCounter = 0;
	int hourCount = 0;
	TextView popupText;
		
	private FrameLayout surfaceLayout;			
	
	/**
	 * 初始化传感器
	 */
	private void initSensor(){
		// The listener registered here is unregistered in onDestroy, so the two calls must stay
		// paired.
		sensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
		orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		sensorManager.registerListener(sensorListener,orientationSensor , SensorManager.SENSOR_DELAY_NORMAL);
	}
	
	private void initViews(){
		
		// findViewById only finds these after setContentView, so initViews must run after the
		// layout is set; mapView is used later by hideZoomControls and onCreate.
		surfaceLayout = (FrameLayout) findViewById(R.id.surfacelayout);                                                
		mapView = (MapView) findViewById(R.id.inn_trackbmapsView);                                              
		
		// Content of recordPopup, created once and reused each time the popup is shown.
		popupText = new TextView(this);
		popupText.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));
		popupText.setTextColor(Color.RED); 
		
		zoomInLayout =(LinearLayout) findViewById(R.id.re_add);                                         
		zoomOutLayout =(LinearLayout) findViewById(R.id.re_jian); 
		zoomInLayout.setOnClickListener(this);
		zoomOutLayout.setOnClickListener(this);
		
		toTargetImage =(ImageView)findViewById(R.id.totargetimg);
		toTargetImage.setOnClickListener(this);
		
		reportImage = (ImageView)findViewById(R.id.shangbao);	     
		trafficImage =(ImageView)findViewById(R.id.turntraffic);
		parkingImage = (ImageView)findViewById(R.id.toparking);
		recordImage = (ImageView)findViewById(R.id.drivingrecord);		
		
		trafficImage.setOnClickListener(this);
		parkingImage.setOnClickListener(this);
		recordImage.setOnClickListener(this);
		reportImage.setOnClickListener(this);	
		
		nearbyLayout = (RelativeLayout)findViewById(R.id.re_fujinshangqu);
		nearbyLayout.setOnClickListener(this);
		
		violationLayout = (RelativeLayout)findViewById(R.id.re_weizhanggaofa);
		violationLayout.setOnClickListener(this);
	}
	
	// stop recording	
	final void stopRecording() 
	{
		// Returns early when the camera is not active, so onPause and the report button can call
		// this without checking first.
		if(cameraActive == false)
			return;
		
		if (mediaRecorder != null) {
			// MediaRecorder.stop throws a RuntimeException when nothing valid was recorded; the
			// catch turns that into a failure toast, and recording is cleared either way.
			mediaRecorder.setOnErrorListener(null);			
			mediaRecorder.setPreviewDisplay(null);
			try {
				mediaRecorder.stop();		
				Toast.makeText(this,"录制完成，已保存",Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				Toast.makeText(this,"录制失败",Toast.LENGTH_SHORT).show();
			}
			recording = false;
		}
		
		// The camera is stopped, released and nulled so the next toggleRecordCamera can open a
		// fresh one with Camera.open.
		previewSurface.setVisibility(android.view.View.GONE);
		camera.stopPreview();
		camera.release();
		camera = null;
		cameraActive = false;
		
		if(recordPopup != null)
			recordPopup.dismiss();
	}
	private Runnable recordTimerTask = new WalkTimerTask(this);

	int secondCount = 0;
	private final int retryLimit = 3;
	/**
	 * Needs an open camera and a created previewSurface, both made by toggleRecordCamera; unlock
	 * hands the camera to MediaRecorder, and the counters and recording flag are reset for the new
	 * session.
	 */
	final void startRecording(){
		
		secondCount = 0;
		segmentCounter = 0;
		hourCount = 0;
		recording = true;
		
		camera.unlock();
		// Reuses an existing recorder after reset, which returns it to the initial state so it can
		// be configured again.
		if (mediaRecorder == null){
			mediaRecorder = new MediaRecorder();
		}
		else{
			mediaRecorder.reset();
		}
		// Sources must be set before the output format, and encoders after it, as MediaRecorder's
		// state machine requires; a different order throws IllegalStateException.
		mediaRecorder.setCamera(camera);
		mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
		mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);		
		
		mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
		
		mediaRecorder.setPreviewDisplay(previewSurface.getHolder().getSurface());
		
		// Every recording writes to the same driverecord.mp4 under this external storage folder,
		// so a new recording replaces the last one.
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/chelianwx/";  
		File dirTemp = new File(path);  
        if(!dirTemp.exists()){  
            new File(path).mkdirs();  
        }  
        	 		
		mediaRecorder.setOutputFile(path + "driverecord.mp4");
		
		try {
		
			mediaRecorder.prepare();
			// The timer task is posted to fire one second later, before start is called.
			handler.postDelayed(recordTimerTask,1000);
			mediaRecorder.start();	
			Toast.makeText(this,"开始录制",Toast.LENGTH_SHORT).show();	
			
			
			showRecordPopup();
			
		} catch (Exception e) {
			
			// On failure, stop is tried and its exception swallowed, because stop throws when the
			// recorder never started.
			if (mediaRecorder != null) 
			{
				mediaRecorder.setOnErrorListener(null);
				
				mediaRecorder.setPreviewDisplay(null);
				try {
					mediaRecorder.stop();
					
				} catch (Exception e1) {
					
				}
			}
			
			Toast.makeText(this,"不能录制视频!",Toast.LENGTH_SHORT).show();	
			e.printStackTrace();
		}
	}
	
	
    private void showRecordPopup(){
    	
    	if(recordPopup == null){
			recordPopup =  new PopupWindow(popupText,FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT,false);
		}
		
		// Anchors the popup below the preview, shifted 20 px right and 250 px up.
		recordPopup.showAsDropDown(previewSurface, 20, -250);
    }
    
	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {}

	@Override
	public void onGetPoiResult(PoiResult result) {}	
	 
	/**
	 * Returns true and creates OBD_BAIDUNAV under external storage only when storage is mounted;
	 * returns false when it is not mounted or on any exception. storagePath is set as a side
	 * effect for initBaiduNavi.
	 */
	private boolean prepareNaviDir() {
		
		try  		
		{
			storagePath = this.getStoragePath();
			if (storagePath != null) 
			{
				File f = new File(storagePath, "OBD_BAIDUNAV");
				if (!f.exists()) {
					f.mkdirs();
				}
				return true;
			}
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return false;
	}	
	
	private void initBaiduNavi()
	{
		
		try {
			com.baidu.navisdk.adapter.BaiduNaviManager baiNavi =  BaiduNaviManager.getInstance();
			// The native library path and the navigation directory both sit under storagePath, so
			// this must run after prepareNaviDir succeeds.
			baiNavi.setNativeLibraryPath(storagePath + "/BaiduNaviSDK_SO");
			baiNavi.init(this , storagePath,"OBD_BAIDUNAV",new NaviEngineInitListener(this),null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	
	// check if we have a sdcard
	private String getStoragePath(){
		// Only the MEDIA_MOUNTED state gives a path; any other state, including a read-only mount,
		// gives null.
		return (Environment.getExternalStorageState()).equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? 
			Environment.getExternalStorageDirectory().toString() : null;
	}	
	
	
	/**
	 * Left-pads a single-character number with zero: 7 gives "07", 12 gives "12", and -5 gives
	 * "-5" because it is already two characters.
	 */
	public String formatTwoDigits(int number){
		String string = new StringBuilder().append(number).toString();
		int length = string.length();
		return length == 1 ? "0" + string  : string;	
	}
	
	
	MapView mapView = null ;
	 /**  
	  * 隐藏地图上的缩放控件
	  */
	public void hideZoomControls()
	{
		// Removes the child at index 1 first, then hides the first ZoomControls among the
		// remaining children.
		mapView.removeViewAt(1);
		int count = mapView.getChildCount();    //根据百度地图的控件数量 加以处理
	    View zoom = null;
	    for (int i = 0; i < count; i++) {       
	        View child = mapView.getChildAt(i);    
	        if (child instanceof ZoomControls) {      
	            zoom = child;     
	           break;        
	          }    
	        }    
	    zoom.setVisibility(android.view.View.GONE);  
	}
	
	 /**
	  * 打开/关闭摄像头
	  */
	public void toggleRecordCamera() {
		try {
			// Parses as (cameraActive == true) == false, so the open branch runs while the camera
			// is not active, and it does nothing more if a camera is already held.
			if (cameraActive == true == false) {
				if (camera == null) {
					camera = Camera.open();
					previewSurface = new CameraPreview(this, camera,handler);
					previewSurface.setZOrderOnTop(true);
					previewSurface.setFocusable(false);
					previewSurface.setEnabled(false);
					
					cameraParams = camera.getParameters();
					// On API 14 and up, focus mode is auto with a one-shot autoFocus callback;
					// older versions use continuous video focus.
					if (Build.VERSION.SDK_INT >= 14) {
						cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
						camera.autoFocus(new AutoFocusListener(this));
					}else{
						cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
					}
					
					// The supported preview and video sizes are only logged; the preview size set
					// below is a fixed 320 by 240.
					List<Camera.Size> tempList = cameraParams.getSupportedPreviewSizes();
					if(tempList != null && tempList.size() > 0)
					{
						for (int i = 0; i < tempList.size(); i++) {
							Log.i("-=-=-=-=-=-tempList", tempList.get(i).width+"   "+tempList.get(i).height);
						}
						
					}
					List<Camera.Size> vsizeList = cameraParams.getSupportedVideoSizes();
					if(vsizeList != null && vsizeList.size() > 0)
					{
						for (int i = 0; i < vsizeList.size(); i++) {
							Log.i("-=-=-=-=-=-vsizeList", vsizeList.get(i).width+"   "+vsizeList.get(i).height);
						}
						
					}
					
					cameraParams.setPreviewSize(320, 240);
					// Matches the camera's display orientation to the screen rotation before the
					// parameters and preview surface are applied.
					camera.setDisplayOrientation(CameraReportActivity.getDisplayRotation(this));
					camera.setParameters(cameraParams);
					camera.setPreviewDisplay(previewSurface.getHolder());
					surfaceLayout.addView(previewSurface);
					
				}
			} else {
				Log.i("",
						"**************************closing record!!!!!!!!!!!!!!");
				// Closing does not stop recording here; it posts message 8 to the handler 1100 ms
				// later and dismisses the popup.
				handler.sendEmptyMessageDelayed(8,1100);
				if(recordPopup != null)
					recordPopup.dismiss();
				}
		} catch (Exception e) {
			e.printStackTrace();
			// Releases a partly opened camera so a later attempt can call Camera.open again.
			if (camera != null) {
				camera.release();
				camera = null;
			}
		}
		
	}
	
	//更新缩放级别
	public void updateMapZoom()
	{
		// Builds a status that sets only the zoom, so the map keeps its center.
		MapStatus mMapStatus = new MapStatus.Builder().zoom(zoomLevel).build();
		MapStatusUpdate zoomUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus); 
        baiduMap.setMapStatus(zoomUpdate);
	}
	
	
	final SensorEventListener sensorListener = new StepSensorListener(this);
	
	List poiList = new ArrayList();
	com.mc.mctech.obd.util.CarsAroundMeThread carsAroundThread = null;
	
	float[] accelValues = new float[3];
	
	float[] magnetValues = new float[3];
	
	float currentDirection = 0f;	
	
	private void initLocation()
	{
		// 定位模式切换按钮
		locationButton = (ImageView)findViewById(R.id.iv_setmloc);
		locationMode = MyLocationConfiguration.LocationMode.NORMAL;
		locationButton.setOnClickListener(new LocationModeSwitchListener(this));
	
		// 定位初始化
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener); // 注册定位监听函数

		//设置定位相关参数
		LocationClientOption option = new LocationClientOption();
		// Uses GPS, bd09ll coordinates and a 10000 ms location interval.
		option.setOpenGps(true); // 打开GPS
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setScanSpan(10000);//定位间隔（单位毫秒）
		locationClient.setLocOption(option);//定位参数
		locationClient.start();	//启动定位服务
	}
	
	Runnable workerTask = new LocationPollTask(this);  //线程类组件
	
	String authMessage = null;
	
	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
	
		case R.id.inn_header_btn_back:
			finish();
			break;			
		case R.id.re_add:
			zoomLevel ++;
			updateMapZoom();
			break;
		case R.id.re_jian:
			zoomLevel --;
			updateMapZoom();
			break;	
			
		case R.id.re_fujinshangqu:
			intent = new Intent();
			intent.setClass(this, AroundMeNav.class);
			startActivity(intent);
			break;
		case R.id.re_weizhanggaofa:
			intent = new Intent();
			intent.setClass(this, BrokeRuleDangerousActivity.class);
			startActivity(intent);
			break;		
			
		case R.id.totargetimg :
			intent = new Intent();
			intent.setClass(this, NewBeforeRoutePlan.class);
			startActivity(intent);
			break;	
		
		case R.id.turntraffic :
			// Flips the traffic layer and swaps the button icon to match its new state.
			if(baiduMap.isTrafficEnabled()) //开启就关闭
			{
				baiduMap.setTrafficEnabled(false);
				trafficImage.setImageResource(R.drawable.likuang);
			}
			else
			{
				baiduMap.setTrafficEnabled(true);
				trafficImage.setImageResource(R.drawable.lukuang2);
			}
			    
		break;		
			
		case R.id.shangbao:
			
			// Releases the camera and recorder before the report screen starts.
			stopRecording();
			intent = new Intent();
			intent.setClass(appContext, CameraReportActivity.class);
			startActivity(intent);				
			
			break;				
		case R.id.toparking:
			intent = new Intent(InteligWalking.this,ParkingassistantActivity.class);
			intent.putExtra("curCity", ScanApp.currentCity);
			startActivity(intent);                                                       
			break;
			
		case R.id.drivingrecord:
			// Recording needs mounted external storage because the output file is written there.
			if(Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED ))
			{
				toggleRecordCamera();
			}
			else
				Toast.makeText(this, "并没有存储位置哦", Toast.LENGTH_SHORT).show();
		
			break;
    
		case R.id.btn_my:
			// Sends message 17 to the handler right away.
			Message message = new Message();
		    message.what = 17;
		    handler.sendMessage(message);
			break;
          
		default:
				break;
		}
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_inteligwalk);	
		
		// The activity itself, used as the context when the report intent is built.
		appContext = this;
		
		initViews();
		initLocation();
		
		initSensor();
		
		// Must follow initViews, which assigns mapView.
		hideZoomControls();
		
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);
	
		voiceServiceIntent = new Intent(this,PlayVoiceService.class);
		
		// Created here but only started in onResume and stopped in onPause.
		navLocationClient = new LocationClient(this);	
		
		// Navigation is set up only when the storage directory was prepared.
		if(prepareNaviDir())
			initBaiduNavi();
		
		// Runs the turntraffic case of onClick, which flips the traffic layer from its current
		// state and sets the matching icon.
		trafficImage.performClick();
		
		new Thread(workerTask).start();
		
		
	}
	
	public static  String defaultSource = "0";
	
	@Override
	protected void onDestroy() {		
		Log.i(logTag, "onDestroy");
		// Undoes the sensor registration from initSensor and stops the polling location client
		// from initLocation.
		sensorManager.unregisterListener(sensorListener);
		locationClient.stop();
	
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		// Stops any recording so the camera is not held while the activity is paused.
		stopRecording();
		navLocationClient.stop();
		super.onPause();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}	
	
	@Override
	protected void onResume() {
		navLocationClient.start();
		baiduMap.setMyLocationEnabled(true);
		super.onResume();
	}
	
	boolean stopped = false;
	boolean recording;
	
	@Override
	protected void onStop() {
		// Stops the voice service and turns off the location layer while the screen is not
		// visible.
		stopped = true;
		stopService(voiceServiceIntent);
		// 关闭定位图层
		baiduMap.setMyLocationEnabled(false);
		super.onStop();
	}

}

/*
 * Home screen that, on creation, registers a download-complete receiver, shows the dashboard
 * views, starts background services plus login, location and version-check work, and loads mileage
 * and score from the server. Replies from several of these sources arrive at one
 * WelcomeMessageHandler, which also gets a delayed message what 1. Car details and coin count are
 * read from the "carinfo" and "coin" preferences and reread on restart. Violations are queried one
 * city at a time: requestViolations posts for cities[cityIndex], and queryNextCity advances the
 * index and writes a summary once every city is done.
 */
package com.mc.mctech.obd;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.mc.mcscan.widget.CustomProgressDialog;
import com.mc.mctech.obd.fragment.SlidingMenuSetup;
import com.mc.mctech.obd.service.GetAlarmInfoService;
import com.mc.mctech.obd.service.SendLocationService;
import com.mc.mctech.obd.util.DeviceInfo;
import com.mc.mctech.obd.util.GeoUtils;
import com.mc.mctech.obd.util.GetLocationNow;
import com.mc.mctech.obd.util.HttpHelper;
import com.mc.mctech.obd.view.CircleProgressView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class WelcomeActivity extends SlidingFragmentActivity implements View.OnClickListener
{
	
	LinearLayout navigateButton;
	LinearLayout reportButton;
	LinearLayout myInfoButton;
	LinearLayout fenceButton;
	LinearLayout moreButton;
	RelativeLayout welcomeLayout;
	LinearLayout baoYangLayout;
	LinearLayout breakRuleLayout;
	LinearLayout coinsLayout;
	LinearLayout milesLayout;
	ImageView rightIcon;
	ImageView leftSlide;
	Context context;

	TextView breakRuleCountText;	//违章个数    
	TextView coinsCountText;		//积分个数

	ImageView weatherImage;//天气图
	TextView carWashText;
	TextView temperatureText;
	TextView weatherText;
	TextView cityText;
	TextView milesText;
	TextView scoreText;
	ImageView animBackground;   //中间车背景图片
	ImageView animCircle;	//旋转的圈
	ImageView afterAnimImage;//旋转完之后的圈
	ScanApp scanApp;
	CircleProgressView circleView;//转圈
	DisplayMetrics displayMetrics;//屏幕尺寸
	TextView carNumText;
	ImageView addCarButton;
	long downloadId;
	int weatherCountdown=0;
	int weatherRefreshCount=10;
	int pollInterval = 300;
	/**
	 * Field initializers such as this one run before onCreate, so this task, handler and
	 * backgroundTask already exist when onCreate starts threads with them.
	 */
	Runnable versionCheckTask = new VersionCheckTask(this);
	DownloadManager downloadManager;
	DownloadCompleteReceiver downloadReceiver;

    /**
     * Coin count loaded from the "coin" preferences by loadCarInfo; 0 when the key is absent.
     */
    int coinNum;
    
	@Override
	protected void onRestart()
	{
		super.onRestart();
		loadCarInfo();
		// Rereads the stored coin count so a value saved while this screen was stopped is shown; a
		// missing key shows 0.
		SharedPreferences spref=getSharedPreferences("coin", Context.MODE_PRIVATE);
		int coinscount=spref.getInt("num", 0);
		//获取积分个数
		coinsCountText.setText("可用积分"+coinscount);
	}
	//请求天气
	void loadWeather(LatLng loc) {
	    String url = "http://apis.baidu.com/showapi_open_bus/weather_showapi/point?lng=" +loc.longitude+"&lat="+loc.latitude+"&from=5&needMoreDay=0&needIndex=1";
		// The weather request is asynchronous; WeatherResponseHandler receives the reply for this
		// activity.
		AsyncHttpClient client = new AsyncHttpClient();
		client.addHeader("apikey", "YOUR_API_KEY");
		client.get(url, new WeatherResponseHandler(this));
	}

	//同步登陆服务器
	private void syncLogin(String url) {
		// Login runs on its own UrlRequestThread so onCreate returns without waiting for the
		// server.
		new UrlRequestThread(this, url).start();
	}

	//读取车辆信息
	private void loadCarInfo() {
		SharedPreferences shref=getSharedPreferences("carinfo", Context.MODE_PRIVATE);
		SharedPreferences sprefcoin=getSharedPreferences("coin", Context.MODE_PRIVATE);
		// Missing keys read as empty strings; an empty carNo later sends the violations tile to
		// AddCarinfoActivity instead of the list.
		carNo=shref.getString("carno", "");
		engineNo=shref.getString("engineno","");
		frameNo=shref.getString("frameno","");
		cityCode=shref.getString("citycode","");
		driverName=shref.getString("drivername", "");
		//积分个数
		if(sprefcoin == null) {
		    coinNum = 0;
		} else {
		    coinNum = sprefcoin.getInt("num", 0);
		}
		plateprefix=shref.getString("prefix", "");
		Log.i("************get car from share:", carNo);
	}
	//加载banner 今日行驶里程
	private void loadBanner()
	{
		AsyncHttpClient client = new AsyncHttpClient();
		// loadBanner and loadCoinInfo read this.context, so they must run after onCreate assigns
		// it.
		String url = ServerUrls.buildTodayMileageUrl(this, DeviceInfo.getImei(context));
		client.get(url,new MileageResponseHandler(this));
	}
	//加载积分个数
	private void loadCoinInfo()
	{
		AsyncHttpClient client = new AsyncHttpClient();
		String url = ServerUrls.buildObdScoreUrl(this, DeviceInfo.getImei(context));
		client.get(url, new ScoreResponseHandler(this));
	}

	//初始化控件
	private void initViews() {
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		animBackground=(ImageView)findViewById(R.id.animbkg);
		animCircle=(ImageView)findViewById(R.id.animcir);
		afterAnimImage=(ImageView)findViewById(R.id.afteranim);
		scoreText=(TextView)findViewById(R.id.scoretv);
		carNumText=(TextView)findViewById(R.id.carnum);

        coinsCountText=(TextView)findViewById(R.id.coins_count);
        leftSlide=(ImageView)findViewById(R.id.leftslide);
        rightIcon=(ImageView)findViewById(R.id.righticon);
        breakRuleCountText=(TextView)findViewById(R.id.breakrules_count);
        
        // Placeholder text shown until queryNextCity writes a summary.
        breakRuleCountText.setText("获取数据中");
        navigateButton=(LinearLayout)findViewById(R.id.btn_navigate);
        reportButton=(LinearLayout)findViewById(R.id.btn_report);
        myInfoButton=(LinearLayout)findViewById(R.id.btn_myinfo);
        fenceButton=(LinearLayout)findViewById(R.id.btn_fence);
        moreButton=(LinearLayout)findViewById(R.id.btn_more);
        welcomeLayout=(RelativeLayout)findViewById(R.id.welcome);
        baoYangLayout=(LinearLayout)findViewById(R.id.baoyanglayout);
        breakRuleLayout=(LinearLayout)findViewById(R.id.brokerulelayout);
        coinsLayout=(LinearLayout)findViewById(R.id.coinslayout);
        milesLayout=(LinearLayout)findViewById(R.id.mileslayout);
        addCarButton=(ImageView)findViewById(R.id.addcar);
        
        // Every control in this group uses this activity as listener, so onClick dispatches on the
        // view id.
        leftSlide.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
        
        navigateButton.setOnClickListener(this);
        reportButton.setOnClickListener(this);
        myInfoButton.setOnClickListener(this);
        fenceButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        
        baoYangLayout.setOnClickListener(this);
        breakRuleLayout.setOnClickListener(this);
        coinsLayout.setOnClickListener(this);
        milesLayout.setOnClickListener(this);
        addCarButton.setOnClickListener(this);
        scoreText.setOnClickListener(this);
        weatherImage=(ImageView)findViewById(R.id.weatherimg);
        carWashText=(TextView)findViewById(R.id.xctext);
        temperatureText=(TextView)findViewById(R.id.wdtext);
        weatherText=(TextView)findViewById(R.id.tqtext);
        cityText=(TextView)findViewById(R.id.curcity);
        milesText=(TextView)findViewById(R.id.milenums);
    }
	
	//启动一键设防
	private void openOneClickFence()
	{
		Intent i = new Intent(this,OneClickFenceActivity.class);
		startActivity(i);
	}

	public void checkNetwork(){
		int type = GeoUtils.getNetworkType(this);
		// A network type of 0 is taken as no connection and opens a dialog whose OK button goes to
		// ReloadClickListener.
		if(type == 0){
			new AlertDialog.Builder(this)
			.setOnKeyListener(new NetworkDialogKeyListener(this))
			.setTitle("网络错误")//标题
			.setMessage("网络连接失败，请确认网络连接")//内容
			.setPositiveButton("确定",new ReloadClickListener(this))
				.show();
		}
	}
	//检查版本
	public void checkVersion(final String url,String version){
		// Exact string comparison: any server version that differs from the installed name, older
		// or newer, offers the update; Cancel just closes the dialog.
		if(!DeviceInfo.getVersionName(this).equals(version)){
			new AlertDialog.Builder(this)
	    	.setTitle("提示")
		    .setMessage("您有新的版本需要更新,版本号为"+version)
		    .setNegativeButton("取消", null)
		    .setPositiveButton("更新",new ApkDownloadClickListener(this, url))
		     .show();
		}
	}
	
    /**
     * Shared by HttpHelper.httpPost, GetLocationNow and the delayed what-1 message from onCreate,
     * so it receives replies from several sources.
     */
    Handler handler = new WelcomeMessageHandler(this);
	//旋转动画
	public void startRotateAnimation(){
		 Animation rotate_anim=AnimationUtils.loadAnimation(this, R.anim.indexrotae);
		 LinearInterpolator lin = new LinearInterpolator();
		 rotate_anim.setInterpolator(lin);
		// animCircle is null until initViews runs, in which case no animation starts.
		if(animCircle!=null)
			animCircle.startAnimation(rotate_anim);
	}
	
	@Override
	protected void onDestroy() {
	// The receiver registered in onCreate is unregistered here so it does not outlive the
	// activity.
	if(downloadReceiver!=null){
		unregisterReceiver(downloadReceiver);
		}
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
	}
	
	/**
	 * 违章查询接口使用
	 */
	int cityIndex=0;
	String[] cities;
	String carNo,engineNo,frameNo,cityCode,driverName;;
	String cityName;
	/**
	 * Counters this class only reads; queryNextCity compares them with cities.length once all
	 * cities are done.
	 */
	int pendingCount = 0;
	int noViolationCount = 0;
	String plateprefix;
	 public static String defaultCity="";
	final void requestViolations() 
    {
        String url = ServerUrls.buildVolationRecordUrl(this);
        
        RequestParams params = new RequestParams();
        params.add("carnum", this.carNo);
        // One city per request; the other parameters come from loadCarInfo, so it must have run
        // first.
        params.add("city", cities[cityIndex]);
        params.add("engineno", this.engineNo);
        params.add("frameno", this.frameNo);
        params.add("prefix", this.plateprefix);// 车牌前面大写字母
        Log.i("***************url=",url + "," + params.toString());
        HttpHelper.httpPost(url, params,handler);
    }

	public void queryNextCity() 
    {
        // Example with three cities: after the third call cityIndex is 3, so no request is sent
        // and the summary below is written instead.
        ++this.cityIndex;
        if (cityIndex == cities.length) {
	    		
			// All cities pending wins over all cities without violations; when itemList is null or
			// empty, pendingCount 0 means no records and any other value means not yet obtained.
			if (pendingCount == cities.length) {
				breakRuleCountText.setText("暂未获得");
			} else if (noViolationCount == cities.length) {
				breakRuleCountText.setText("无违章记录");
			} else if (ScanApp.itemList == null || ScanApp.itemList.size() == 0) {
				if (pendingCount == 0) {
					breakRuleCountText.setText("无违章记录得");
					CustomProgressDialog.dismissProgress();
				} else {
					breakRuleCountText.setText("暂未获得");
					CustomProgressDialog.dismissProgress();
				}
			} else {
				// With a non-empty ScanApp.itemList of, for example, 4 entries the text reads
				// 未处理:4条.
				breakRuleCountText.setText("未处理:"
						+ ScanApp.itemList.size() + "条");
			}
		} else {
			this.requestViolations();
		}
    }
	
	//slidemenu
	@Override
	public void onBackPressed()
	{
		// Back first closes an open sliding menu and only leaves the activity when the menu is
		// already hidden.
		if(this.getSlidingMenu().isMenuShowing())
		{
			this.getSlidingMenu().showContent();
		}
		else
		{
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
		downloadReceiver = new DownloadCompleteReceiver();
		downloadReceiver.activity = this;
		// Registered before any other work so download completions are received for the activity's
		// whole life; onDestroy undoes it.
		registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		checkNetwork();
		// initViews must run before any view field is used below, such as in startRotateAnimation
		// and scoreText.setText.
		initViews();
		String loginUrl=ServerUrls.buildPayTaskSetUrl(this, "login",DeviceInfo.getImei(this), null);//登陆
		
		scanApp=(ScanApp)getApplication();
		startRotateAnimation();
		// context is set here and later read by loadBanner, loadCoinInfo and onClick.
		context=this;
		syncLogin(loginUrl);
		Intent gIntent = new Intent(this, GetAlarmInfoService.class);
		gIntent.putExtra("imei", DeviceInfo.getImei(this));
		startService(gIntent);//调用后台查询服务
		circleView=new CircleProgressView(this, R.drawable.ainmacircle);//转圈加载中...

		circleView.setProgress(0);
		scoreText.setText("100");
		// Posts what 1 to WelcomeMessageHandler after 5000 ms.
		handler.sendEmptyMessageDelayed(1, 5000);
		// Loads car data before carNumText and coinsCountText are filled from it.
		loadCarInfo();
		new GetLocationNow(this).startLocation(handler,ScanApp.languageType*1000);
		
		//开启后台send location service
		Log.i("welcome**********", "***********start service****");
		Intent i = new Intent(this,SendLocationService.class);
		startService(i);
		
		//获取积分个数
		coinsCountText.setText("可用积分"+coinNum);
		carNumText.setText(plateprefix+carNo);
		//初始化左侧抽屉
		SlidingMenuSetup.setupSlidingMenu(this.getSupportFragmentManager(),this,this);
		
		// Both tasks run on new threads so onCreate does not wait for them.
		new Thread(backgroundTask).start(); 
		new Thread(versionCheckTask).start();
		//加载banner 行使里程
		loadBanner();
		loadCoinInfo();
	}
	
		Runnable backgroundTask = new SplitAndInitTask(this);
	
	
	//View 点击事件
	@Override
	public void onClick(View v) {
		
		switch(v.getId())
		{
		case R.id.addcar:
			Intent addCarIntent=new Intent();
			addCarIntent.setClass(this, AddCarinfoActivity.class);
			startActivity(addCarIntent);
			break;
		case R.id.leftslide:
			getSlidingMenu().showMenu();
			break;
		case R.id.righticon:
			Intent intent_chat = new Intent();
			intent_chat.setClass(context, AllComponentGrid.class);
			startActivity(intent_chat);
			break;
		case R.id.mileslayout:
		{
			Intent i = new Intent(context,HistoryActivity.class);
			i.putExtra("imei", DeviceInfo.getImei(context));
			i.putExtra("name", "");
			// Both extras are today's date plus "%20", an already URL-encoded space, and a time,
			// covering the whole day from 00:00:00 to 23:59:59.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			Date date = new Date();
		    i.putExtra("begin_time",df.format(date)+"%20"+"00:00:00");
		    i.putExtra("end_time",df.format(date)+"%20"+"23:59:59");
			startActivity(i);
			break;
		}
		case R.id.brokerulelayout:
			Intent brokeRuleIntent=new Intent();
			if(carNo.equals("")){
				brokeRuleIntent.setClass(context,AddCarinfoActivity.class);
				startActivity(brokeRuleIntent);
			}else{
				brokeRuleIntent.setClass(context, BrokeRuleListActivity.class);
				// The cached violation list is passed only when it exists; otherwise the list
				// screen starts without that extra.
				if(ScanApp.itemList!=null)
					brokeRuleIntent.putParcelableArrayListExtra("breakrules",(ArrayList)ScanApp.itemList);
				startActivity(brokeRuleIntent);
			}
			
			break;
		case R.id.coinslayout:
			Intent coinsIntent=new Intent();
			coinsIntent.setClass(context, MoneyTaskActivity.class);
			startActivity(coinsIntent);
			break;
		case R.id.baoyanglayout:
			Intent baoyangIntent=new Intent();
			baoyangIntent.setClass(context, BaoyangActivity.class);
			startActivity(baoyangIntent);
			// Only this tile sets a custom enter and exit animation.
			overridePendingTransition(R.anim.enter_left, R.anim.exit_left);
			break;
		case R.id.btn_navigate:
			Intent pIntent = new Intent();
			pIntent.putExtra("curCity",scanApp.getCityName());	
			pIntent.setClass(context, InteligWalking.class);
			startActivity(pIntent);
			break;
		case R.id.btn_report:
			Intent mIntent = new Intent();
			mIntent.setClass(context, CameraReportActivity.class);
			startActivity(mIntent);
			break;
		case R.id.btn_fence:
			openOneClickFence();
			break;
		case R.id.btn_myinfo:
			Intent mIntent1 = new Intent();
			mIntent1.setClass(context, MyinfoActivity.class);
			startActivity(mIntent1);
			break;
		}
		
	}
	


}

package com.mc.mctech.obd;

import android.app.Activity;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.mc.mctech.obd.util.CarItem;
import com.mc.mctech.obd.util.HttpHelper;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BNavigatorActivity extends Activity implements SurfaceHolder.Callback {

	final String logTag = "BNavigatorActivity";
	BNRouteGuideManager routeGuideManager;
	List<BNRouteGuideManager.CustomizedLayerItem> layerItems = new ArrayList<BNRouteGuideManager.CustomizedLayerItem>();
	List<CarItem> carList = new ArrayList<CarItem>();
	Handler handler = new RouteMessageHandler(this);
	Handler timerHandler = new Handler();

	// 行车记录
	private Camera camera;
	private SurfaceView previewSurface;
	private MediaRecorder mediaRecorder;
	private FrameLayout surfaceLayout;
	private Runnable elapsedTimer = new ElapsedTimer(this);
	TextView timerText;
	boolean cameraActive = false;
	boolean timerRunning;
	int seconds = 0;
	int minutes = 0;
	int hours = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bnavigator);
		routeGuideManager = BNRouteGuideManager.getInstance();
		((FrameLayout) findViewById(R.id.navi_guide)).addView(routeGuideManager.onCreate(this, new NavigationEndListener(this)), 0);
		surfaceLayout = (FrameLayout) findViewById(R.id.surfacelayout);
		timerText = (TextView) findViewById(R.id.record_time);
		findViewById(R.id.drivingrecord).setOnClickListener(new RecordClickListener(this));
		findViewById(R.id.shangbao).setOnClickListener(new CameraReportClickListener(this));

		// 周边车辆
		final String url = ServerUrls.buildGetsUrl("getPOISearch?&lng=" + getIntent().getDoubleExtra("startLng", 0)
				+ "&lat=" + getIntent().getDoubleExtra("startLat", 0) + "&distance=3&imei=" + ScanApp.deviceId);
		new Thread(new Runnable() {
			public void run() {
				try {
					handler.obtainMessage(147, new JSONObject(HttpHelper.httpGet(url))).sendToTarget();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	public String formatTimePart(int number) {
		return number < 10 ? "0" + number : String.valueOf(number);
	}

	// 打开/关闭摄像头
	void toggleRecordCamera() {
		try {
			if (!cameraActive) {
				if (camera == null) {
					camera = Camera.open();
					previewSurface = new SurfaceView(this);
					previewSurface.getHolder().addCallback(this);
					Camera.Parameters params = camera.getParameters();
					params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
					params.setPreviewSize(320, 240);
					camera.setDisplayOrientation(CameraReportActivity.getDisplayRotation(this));
					camera.setParameters(params);
					surfaceLayout.addView(previewSurface);
				}
			} else {
				handler.sendEmptyMessageDelayed(8, 1100);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 开始录制
	void startRecording() {
		seconds = 0;
		minutes = 0;
		hours = 0;
		timerRunning = true;
		camera.unlock();
		if (mediaRecorder == null) {
			mediaRecorder = new MediaRecorder();
		} else {
			mediaRecorder.reset();
		}
		mediaRecorder.setCamera(camera);
		mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
		mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
		mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
		mediaRecorder.setPreviewDisplay(previewSurface.getHolder().getSurface());
		File dir = new File(Environment.getExternalStorageDirectory(), "chelianwx");
		dir.mkdirs();
		mediaRecorder.setOutputFile(new File(dir, "driverecord.mp4").getPath());
		try {
			mediaRecorder.prepare();
			timerHandler.postDelayed(elapsedTimer, 1000);
			mediaRecorder.start();
			Toast.makeText(this, "开始录制", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Toast.makeText(this, "不能录制视频!", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	// 停止录制
	void stopRecording() {
		if (!cameraActive)
			return;
		if (mediaRecorder != null) {
			mediaRecorder.setPreviewDisplay(null);
			try {
				mediaRecorder.stop();
			} catch (Exception e) {
			}
			timerRunning = false;
			Toast.makeText(this, "录制完成，已保存", Toast.LENGTH_SHORT).show();
		}
		surfaceLayout.removeView(previewSurface);
		camera.stopPreview();
		camera.release();
		camera = null;
		cameraActive = false;
	}

	public void surfaceCreated(SurfaceHolder holder) {
		try {
			camera.setPreviewDisplay(holder);
			camera.startPreview();
			camera.autoFocus(new NavigatorAutoFocusListener(this));
			handler.sendEmptyMessage(1024);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	protected void onStart() {
		super.onStart();
		routeGuideManager.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		routeGuideManager.onResume();
	}

	@Override
	protected void onPause() {
		stopRecording();
		routeGuideManager.onPause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		routeGuideManager.onStop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		routeGuideManager.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		routeGuideManager.onBackPressed(false);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		routeGuideManager.onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}
}

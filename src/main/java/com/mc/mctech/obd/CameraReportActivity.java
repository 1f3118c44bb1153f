/*
 * Runs a camera report screen with a live preview on a SurfaceView, a grid of labels that each
 * choose a short report type code, a shutter control, and confirm and cancel controls. onCreate
 * builds the views through initViews and creates the speech recognizer. Confirming reads the
 * captured JPEG bytes from reportBundle under the key "bytes", writes a half-size copy to external
 * storage with saveBitmapToFile, and starts CameraUploadTask on a new thread. uploadReport sends
 * an XML header and then the raw photo over one socket, and reports each outcome through handler:
 * what 99 with an error text, or what 100 on success.
 */
package com.mc.mctech.obd;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.speech.VoiceRecognitionService;
import com.mc.mctech.obd.util.GetLocationNow;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CameraReportActivity extends BaseActivity implements RecognitionListener, OnClickListener{
	LinearLayout trafficTypeLayout;
	LinearLayout breakTypeLayout;
	private LinearLayout audioRecordLayout;
	private LinearLayout heavyTypeLayout;
	private LinearLayout policeTypeLayout;
	private LinearLayout accidentTypeLayout;
	private LinearLayout smoothTypeLayout;
	private LinearLayout otherTypeLayout;
	private LinearLayout workTypeLayout;
	private LinearLayout overspeedLayout;
	private LinearLayout wrongParkTypeLayout;
	private LinearLayout tiredTypeLayout;
	private LinearLayout noLicenseLayout;
	private LinearLayout drunkLayout;
	private LinearLayout otherBreakLayout;
	ImageView selectedImage;
	TextView selectedText;
	private int screenWidth;
	private int screenHeight;
	
	ImageView trafficTitleImage;
	ImageView breakTextImage;
	
	TextView ydText;
	TextView jcText;
	TextView shigongText;
	TextView ctText;
	TextView shiguText;
	TextView qtText;
	TextView csczText;
	TextView wztcText;
	TextView pljsText;
	TextView wzjsText;
	TextView jhjsText;
	TextView qtwzText;
	
	SpeechRecognizer speechRecognizer;
	
	ImageView takePictureButton;
	Button enterButton;
	Button cancelButton;
	private SurfaceView surfaceView;
	Camera camera;
	private WindowManager windowManager;
	Camera.Parameters cameraParameters = null;
	private String saveDirectory = "/finger/";
	/**
	 * Holds the captured picture. The confirm branch of onClick expects its bytes under the key
	 * "bytes" and shows a toast instead while this is still null.
	 */
	Bundle reportBundle = null;
	/**
	 * Position written into the upload XML. While it is null, both coordinates are sent as 0.
	 */
	LatLng location;
	/**
	 * Zero means the preview is live. The back key treats any other value as a shot that is
	 * waiting for confirm or cancel, and cancel sets it back to 0.
	 */
	int cameraState = 0;
	/**
	 * Type code written into the XML type element. It starts as "YD", the same code the heavytype
	 * label selects, although no label is highlighted at start.
	 */
	String reportType = "YD";
	/**
	 * Receives status from uploadReport, which runs off the UI thread: what 99 with a text in obj,
	 * or what 100 on success. The record control also posts what 4 and what 5 here.
	 */
	private Handler  handler = new CameraReportHandler(this);
	boolean voiceListening = false;

	/**
	 * Maps the display rotation to an angle in degrees. A ROTATION_0 display gives 90, ROTATION_90
	 * gives 0, ROTATION_180 gives 270 and ROTATION_270 gives 180; any other value falls back to 0.
	 */
	public  static int getDisplayRotation(Activity activity) {  
	    Display display = activity.getWindowManager().getDefaultDisplay();  
	    int rotation = display.getRotation();  
	    switch (rotation) {  
	         case Surface.ROTATION_0: return 90;  
	         case Surface.ROTATION_90: return 0;  
	         case Surface.ROTATION_180: return 270 ;  
	         case Surface.ROTATION_270: return 180;  
	    }  
	    return 0;  
	}
	
	/**
	 * Sets all twelve type labels to black before painting the chosen one green, so after each
	 * call only that label stands out. The argument must not be null.
	 */
	private void highlightSelectedType(TextView type){
		ydText.setTextColor(Color.BLACK);
		jcText.setTextColor(Color.BLACK);
		shigongText.setTextColor(Color.BLACK);
		ctText.setTextColor(Color.BLACK);
		shiguText.setTextColor(Color.BLACK);
		qtText.setTextColor(Color.BLACK);
		csczText.setTextColor(Color.BLACK);
		wztcText.setTextColor(Color.BLACK);
		pljsText.setTextColor(Color.BLACK);
		wzjsText.setTextColor(Color.BLACK);
		jhjsText.setTextColor(Color.BLACK);
		qtwzText.setTextColor(Color.BLACK);
		type.setTextColor(Color.GREEN);
	}
	
	 /**
	  * Does blocking socket I/O, so it has to run off the UI thread. Each exit path posts exactly
	  * one message to handler and touches no views.
	  */
	 final void uploadReport(File photoFile , String reportType){
			long photoFileSize = 0;
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		 	String time = formatter.format(new Date());
		    String imei = "";
		    
		    TelephonyManager tm = (TelephonyManager)this.getSystemService(TELEPHONY_SERVICE);  
		    if (tm != null) {
		    	// getDeviceId can throw a SecurityException when the phone-state permission is
		    	// missing. In that case the report goes out with an empty imei element.
		    	try{
		    		imei = tm.getDeviceId();
		    	}
		    	catch(Exception e){
		    		
		    	}
		    }
		    
			    
			    String filename = photoFile.getName();
				Log.d("debug", "filename:" + filename);
			    // fileLength tells the receiver how many photo bytes follow the XML on the same
			    // socket, so it has to match what is written later. length() returns 0 for a
			    // missing file.
			    photoFileSize = photoFile.length();
			    String xmlStr = ("<?xml version=\"1.0\" encoding=\"GB2312\"?>\n" +
			                       "<obdReport>\n" + 
										"\t<pictureList>\n" +
										"\t\t<imei>" + imei + "</imei>\n" +
										"\t\t<pictureName>" + filename + "</pictureName>\n" +
										"\t\t<fileLength>" + photoFileSize + "</fileLength>\n" +
										"\t\t<pictureType>1</pictureType>\n"+
										"\t\t<long>" + (location == null ? 0 : location.longitude) + "</long>\n" + 
										"\t\t<lat>" + (location == null ? 0 : location.latitude) + "</lat>\n" + 
										"\t\t<time>" + time + "</time>\n"+
										"\t\t<type>" + reportType + "</type>\n"+
										"\t</pictureList>\n" +
									"</obdReport>\n");

				Log.d("debug", "xml:" + xmlStr);
			// 得到输出流，往服务器写数据
				byte[] data = xmlStr.getBytes();
				String ip = ServerUrls.getServerDomain();
				int port = Globals.xmlPort;
				Socket socket = null;
				OutputStream os = null;
				InputStream is = null;
				try {
					// If the connection fails, what 99 is posted and the method returns before
					// anything is written. The socket may still be null here, which is why no
					// close is attempted.
					socket = new Socket(ip, port);
					Log.d("debug", "Client is created! server:" + ip + " port:" + port);
					os = socket.getOutputStream();
					is = socket.getInputStream();
					}
				catch (Exception e1) {
					e1.printStackTrace();
					Message message = new Message();
					message.what = 99;
					message.obj = "服务器连接失败！";
					handler.sendMessage(message);
					return;
				}
				
				try {
					os.write(data);
					os.flush();
					Log.d("debug", "xml data send ok!");
					
					//等待接收服务器响应消息
					Log.d("debug", "正在接收");
					// The reply is read once into a zeroed 1024-byte buffer and is only checked
					// for being non-blank. Its content is never parsed.
					byte[] replyBytes = new byte[1024];
					for (int i = 0; i < replyBytes.length; i++) {
						replyBytes[i] = 0;
					}
					is.read(replyBytes);
					String reply = new String(replyBytes);
					Log.d("debug", "recv: " + reply);
	                // Worked case: if read returns -1 or no bytes, the buffer stays all zero bytes
	                // and new String yields 1024 NUL characters. trim strips every character up to
	                // U+0020, so the length becomes 0 and the network-error path runs.
	                if((reply == null) || (reply.trim().length() == 0)) {
	    				Message message = new Message();
	    				message.what = 99;
	    				message.obj = "网络错误！";
	    				handler.sendMessage(message);
	    				socket.close();
	    				return;
	                }
				}
				catch (Exception e1) {
					// A write or read failure after connecting closes the socket quietly and stops
					// before any photo bytes are sent.
					e1.printStackTrace();
					Message message = new Message();
					message.what = 99;
					message.obj = "数据发送失败！";
					handler.sendMessage(message);
					try {
						socket.close();
					} catch (IOException e2) {
					}
					return;
				}
				
				FileInputStream fis = null;
				try {
					// The photo is sent second, and only after a non-blank reply to the XML
					// header, so the server receives the header and then the image on one
					// connection.
					fis = new FileInputStream(photoFile.getPath());
					byte[] photoData = new byte[fis.available()];
					fis.read(photoData);
					fis.close();
					os.write(photoData, 0, photoData.length);
					os.flush();
					Log.d("debug", "pic data send ok!");
					// Success is signalled once the photo bytes are flushed and before the socket
					// closes. A close failure afterwards is only logged.
					handler.sendEmptyMessage(100);
				} 
				catch (Exception e) { 
					e.printStackTrace(); 
					Message message = new Message();
					message.what = 99;
					message.obj = "数据发送失败！";
					handler.sendMessage(message);
					try {
						socket.close();
					} catch (IOException e2) {
					}
					return;
				}
							 				
				// 释放资源
				try {
					socket.close();
				}
				catch (Exception e) {
					e.printStackTrace();
				}
	}
	
	/**
	 * Returns true only in the read-write MEDIA_MOUNTED state. A read-only mount returns false, so
	 * the confirm path then skips both saving and uploading.
	 */
	public static boolean isSdCardMounted() {
		 
        return Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
    }

	/**
	 * An inSampleSize of 2 halves the width and the height, keeping a quarter of the pixels. For
	 * example, a 3264 by 2448 capture decodes to 1632 by 1224, which shrinks both the saved file
	 * and the upload.
	 */
	private Bitmap decodeSampleBitmap(byte[] bytes) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 2;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    
	}
	
	/**
	 * Must run after setContentView, because every lookup reads the camerasurface layout. Surface
	 * lifecycle events are handed to CameraSurfaceCallback.
	 */
	private void initViews(){
		windowManager = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
		
        //获取屏幕的宽和高
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		screenHeight = windowManager.getDefaultDisplay().getHeight();
		
		takePictureButton = (ImageView)findViewById(R.id.bnt_takepicture);
		enterButton = (Button)findViewById(R.id.bnt_enter);
		cancelButton = (Button)findViewById(R.id.bnt_cancel);
		
		trafficTitleImage = (ImageView)findViewById(R.id.traffictitle);
		breakTextImage = (ImageView)findViewById(R.id.breaktext);
		
		ydText = (TextView)findViewById(R.id.txtyd);
		jcText = (TextView)findViewById(R.id.txtjc);
		shigongText = (TextView)findViewById(R.id.txtshigong);
		ctText = (TextView)findViewById(R.id.txtct);
		shiguText = (TextView)findViewById(R.id.txtshigu);
		qtText = (TextView)findViewById(R.id.txtqt);
		csczText = (TextView)findViewById(R.id.txtcscz);
		wztcText = (TextView)findViewById(R.id.txtwztc);
		pljsText = (TextView)findViewById(R.id.txtpljs);
		wzjsText = (TextView)findViewById(R.id.txtwzjs);
		jhjsText = (TextView)findViewById(R.id.txtjhjs);
		qtwzText = (TextView)findViewById(R.id.txtqtwz);
		
		trafficTypeLayout = (LinearLayout)findViewById(R.id.traffictype);
		breakTypeLayout = (LinearLayout)findViewById(R.id.breaktype);
		audioRecordLayout = (LinearLayout)findViewById(R.id.audiorecordlinear);
		heavyTypeLayout = (LinearLayout)findViewById(R.id.heavytype);
		policeTypeLayout = (LinearLayout)findViewById(R.id.policetype);
		workTypeLayout = (LinearLayout)findViewById(R.id.worktype);
		accidentTypeLayout = (LinearLayout)findViewById(R.id.accidenttype);
		smoothTypeLayout = (LinearLayout)findViewById(R.id.smoothtype);
		otherTypeLayout = (LinearLayout)findViewById(R.id.othertype);
		overspeedLayout = (LinearLayout)findViewById(R.id.overspeed);
		wrongParkTypeLayout = (LinearLayout)findViewById(R.id.wrongparktype);
		tiredTypeLayout = (LinearLayout)findViewById(R.id.tiredtype);
		noLicenseLayout = (LinearLayout)findViewById(R.id.nolicense);
		drunkLayout = (LinearLayout)findViewById(R.id.drunck);
		otherBreakLayout = (LinearLayout)findViewById(R.id.otherbreak);
		selectedImage = (ImageView)findViewById(R.id.selimg);
		selectedText = (TextView)findViewById(R.id.seltext);
		
		
		
		// Each type layout and the record layout route their clicks to onClick, where the view id
		// decides the report code.
		heavyTypeLayout.setOnClickListener(this);
		policeTypeLayout.setOnClickListener(this);
		workTypeLayout.setOnClickListener(this);
		accidentTypeLayout.setOnClickListener(this);
		smoothTypeLayout.setOnClickListener(this);
		otherTypeLayout.setOnClickListener(this);
		overspeedLayout.setOnClickListener(this);
		wrongParkTypeLayout.setOnClickListener(this);
		tiredTypeLayout.setOnClickListener(this);
		noLicenseLayout.setOnClickListener(this);
		drunkLayout.setOnClickListener(this);
		otherBreakLayout.setOnClickListener(this);
		trafficTypeLayout.setOnClickListener(this);
		audioRecordLayout.setOnClickListener(this);
		
		
		// Start state shows only the shutter. Confirm and cancel stay hidden until something makes
		// them visible, and cancel hides them again.
		takePictureButton.setVisibility(View.VISIBLE);
		enterButton.setVisibility(View.INVISIBLE);
		cancelButton.setVisibility(View.INVISIBLE);
		takePictureButton.setOnClickListener(this);
		enterButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		surfaceView = (SurfaceView)findViewById(R.id.surfaceView);
		//设置surfaceview不管理的表面
	    SurfaceHolder surfaceHolder = surfaceView.getHolder();
	    // The push-buffer type is needed for camera preview on older Android releases. Newer
	    // releases set it automatically and ignore this call.
	    surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);  
	    surfaceView.getHolder().setKeepScreenOn(true);// 屏幕常亮
	    
	    surfaceHolder.addCallback(new CameraSurfaceCallback(this));
	}
	
	/**
	 * Requires the speechRecognizer created in onCreate. The recognition service reads the "vad"
	 * extra and reports back through onResults and the other listener callbacks on this activity.
	 */
	final void startVoiceRecognition(){
		Intent intent = new Intent();
		// 设置语音激活方式
		intent.putExtra("vad", "touch");
		speechRecognizer.startListening(intent);
	}
	
	final void stopVoiceRecognition(){		
		speechRecognizer.stopListening();
	}
		
	/**
	 * Saves a half-size JPEG at quality 100 into chelianwx under external storage, named
	 * yyyyMMddHHmmss.jpg, so two saves within the same second write to the same file. Any
	 * IOException is passed to the caller.
	 */
	public File saveBitmapToFile(byte[] bytes) throws IOException{
		Bitmap bitmap = this.decodeSampleBitmap(bytes);
        Date date = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		String saveDir = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/chelianwx/";
		String filename = dateFormat.format(date) + ".jpg";

		File dir = new File(saveDir);
		// mkdir creates only this last directory level and its result is not checked. If it fails,
		// the error surfaces as an IOException when the stream opens.
		if (!dir.exists())
			dir.mkdir();
		File file = new File(dir, filename);
		FileOutputStream fileOutputStream;

		fileOutputStream = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
		fileOutputStream.flush();
		fileOutputStream.close();
		
		return file;
	}
	
	@Override
	public void onBeginningOfSpeech() {
	}

	@Override
	public void onBufferReceived(byte[] buffer) {
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.bnt_takepicture:
			// Each shutter press starts a new location request with handler and -1. The request
			// runs whether or not a camera is open, but a picture is taken only when camera is not
			// null.
			GetLocationNow getLocation = new GetLocationNow(this);
			getLocation.startLocation(handler, -1);
			
			if(camera != null)
				camera.takePicture(null, null, new CameraPictureCallback(this));
		    break;
		case R.id.bnt_enter:
			if(reportBundle == null)
				Toast.makeText(getApplicationContext(), "bundle null", Toast.LENGTH_SHORT).show();
			else {
				
				// Saving and uploading start only when external storage is mounted. The activity
				// finishes in every non-null case, so a missing card or an IOException ends the
				// screen with nothing sent, and the upload thread keeps running after finish.
				try {
					if (isSdCardMounted()) {
						File file = saveBitmapToFile(reportBundle.getByteArray("bytes"));
						CameraUploadTask task = new CameraUploadTask(this , file);
						new Thread(task).start();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				finish();
			}
			break;
		case R.id.bnt_cancel:
			
			// Restarting the preview and resetting cameraState makes the back key close the screen
			// again instead of cancelling. The chosen reportType is kept.
			if(camera != null){				
				cameraState = 0;
				camera.startPreview();
			}
			
			trafficTypeLayout.setVisibility(View.VISIBLE);
			breakTypeLayout.setVisibility(View.VISIBLE); 
			takePictureButton.setVisibility(View.VISIBLE);
			trafficTitleImage.setVisibility(View.VISIBLE);
			breakTextImage.setVisibility(View.VISIBLE);
			
			cancelButton.setVisibility(View.INVISIBLE);
			enterButton.setVisibility(View.INVISIBLE);
			break;
		// Each type case highlights its label and stores the code that uploadReport writes into
		// the type element. The label-to-code pairs are set only here; for example, accidenttype
		// gives SU and othertype gives LQT.
		case R.id.heavytype:
			TextView tv = (TextView)this.findViewById(R.id.txtyd);
			highlightSelectedType(tv);
			reportType = "YD";
			break;
		case R.id.policetype:
			tv = (TextView)this.findViewById(R.id.txtjc);
			highlightSelectedType(tv);
			reportType = "JC";
			break;
		case R.id.worktype:
			tv = (TextView)this.findViewById(R.id.txtshigong);
			highlightSelectedType(tv);
			reportType = "SG";
			break;
		case R.id.accidenttype:
			tv = (TextView)this.findViewById(R.id.txtshigu);
			highlightSelectedType(tv);
			reportType = "SU";
			break;
		case R.id.smoothtype:
			tv = (TextView)this.findViewById(R.id.txtct);
			highlightSelectedType(tv);
			reportType = "CT";
			break;
		case R.id.othertype:
			tv = (TextView)this.findViewById(R.id.txtqt);
			highlightSelectedType(tv);
			reportType = "LQT";
			break;
		case R.id.overspeed:
			tv = (TextView)this.findViewById(R.id.txtcscz);
			highlightSelectedType(tv);
			reportType = "CSCZ";
			break;
		case R.id.wrongparktype:
			tv = (TextView)this.findViewById(R.id.txtwztc);
			highlightSelectedType(tv);
			reportType = "WZTC";
			break;
		case R.id.tiredtype:
			tv = (TextView)this.findViewById(R.id.txtpljs);
			highlightSelectedType(tv);
			reportType = "PLJS";
			break;
		case R.id.nolicense:
			tv = (TextView)this.findViewById(R.id.txtwzjs);
			highlightSelectedType(tv);
			reportType = "WZJS";
			break;
		case R.id.drunck:
			tv = (TextView)this.findViewById(R.id.txtjhjs);
			highlightSelectedType(tv);
			reportType = "JHJS";
			break;
		case R.id.otherbreak:
			tv = (TextView)this.findViewById(R.id.txtqtwz);
			highlightSelectedType(tv);
			reportType = "WZQT";
			break;
		case R.id.audiorecordlinear:
			// Posts what 4 at once and what 5 fifteen seconds later, whatever the handler does
			// with the first message.
			handler.sendEmptyMessage(4);
			handler.sendEmptyMessageDelayed(5, 15000);
			break;
		default:
			break;
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camerasurface);
		initViews();
		
		//语音识别控件的实例化
		speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this, new ComponentName(this,VoiceRecognitionService.class));
        speechRecognizer.setRecognitionListener(this);
	}

	@Override
	public void onEndOfSpeech() {

	}

	@Override
	public void onError(int error) {

	}

	@Override
	public void onEvent(int eventType, Bundle params) {

	}
	
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
		switch (keyCode) {  
		case KeyEvent.KEYCODE_CAMERA:
			// A repeat count of 0 takes one picture per press, so holding the camera key does not
			// fire repeated shots. The key is consumed either way.
			if(camera != null && event.getRepeatCount() == 0){
				camera.takePicture(null, null, new CameraPictureCallback(this));
			}
			return true;
		case KeyEvent.KEYCODE_BACK:
			// While a shot is pending, back acts as cancel and returns false. Otherwise the
			// activity finishes and the default key handling still runs.
			if(cameraState != 0) {
				cancelButton.performClick();
				return false;
			}
			this.finish();
			// falls through
		default:  
			return super.onKeyDown(keyCode, event);  
        }  
	}

	@Override
	public void onPartialResults(Bundle partialResults) {

	}

	@Override
	public void onReadyForSpeech(Bundle params) {

	}

	@Override
	public void onResults(Bundle results) {
        // Expects origin_result as JSON shaped like {"content":{"item":[...]}} and keeps the first
        // item as the recognized text. A parse failure leaves the text empty, and the raw string
        // is still logged.
        String jsonStr = results.getString("origin_result");
        String speech = "";
        try{
        	JSONObject obj = new JSONObject(jsonStr);
        	JSONObject content = obj.optJSONObject("content"); 
        	JSONArray array = content.optJSONArray("item");
        	speech = array.optString(0);
       	}
        catch(JSONException ex){
        	ex.printStackTrace();
        }
        
        Log.i("语音识别结束", jsonStr);
    }

	@Override
	public void onRmsChanged(float rmsdB) {

	}

}

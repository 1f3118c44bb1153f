package com.mc.mctech.obd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.mc.mctech.obd.service.RecordService;
import com.mc.mctech.obd.util.AudioRecorder;
import com.mc.mctech.obd.util.MediaRecordFunc;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.Util;

import info.tracker.example.Backend;
import info.tracker.example.XmlSocket;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraTest.PhotoCamera.class)
public class CameraTest {

	/** 相机：拍出 stubs/seed/files/car.png (4x4)；同真机，getParameters 给副本，setParameters 后才生效 */
	@Implements(Camera.class)
	public static class PhotoCamera extends ShadowCamera {
		@Implementation
		protected Camera.Parameters getParameters() {
			Camera.Parameters copy = ReflectionHelpers.callConstructor(Camera.Parameters.class, ReflectionHelpers.ClassParameter.from(Camera.class, null));
			copy.unflatten(super.getParameters().flatten());
			return copy;
		}

		@Implementation
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
			try {
				jpeg.onPictureTaken(Files.readAllBytes(Paths.get("stubs/seed/files/car.png")), null);
			} catch (java.io.IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** 录音机：同真机，prepare 要打开输出文件，stop 只在录音时可用 */
	@Implements(MediaRecorder.class)
	public static class FileRecorder extends ShadowMediaRecorder {
		@Implementation
		protected void prepare() {
			try {
				new RandomAccessFile(getOutputPath(), "rw").close();
			} catch (IOException e) {
				throw Util.sneakyThrow(e);
			}
			super.prepare();
		}

		@Implementation
		protected void stop() {
			if (getState() != STATE_RECORDING) {
				throw new IllegalStateException("stop called in state " + getState());
			}
			super.stop();
		}
	}

	private CameraReportActivity activity;

	@Before
	public void setUp() {
		TestHelper.setUp();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(TestHelper.IMEI);
		activity = TestHelper.buildActivity(CameraReportActivity.class).setup().get();
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) activity.findViewById(R.id.surfaceView)).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
	}

	private int color(int id) {
		return ((TextView) activity.findViewById(id)).getCurrentTextColor();
	}

	@After
	public void tearDown() {
		TestHelper.tearDown();
	}

	@Test
	public void chosenTypeTurnsGreen() {
		assertEquals(Color.GREEN, color(R.id.txtyd));
		activity.findViewById(R.id.drunck).performClick();
		assertEquals(Color.GREEN, color(R.id.txtjhjs));
		assertEquals(Color.BLACK, color(R.id.txtyd));
		assertEquals("JHJS", activity.reportType);
	}

	@Test
	public void previewTakesTheChosenSizeAndFormat() {
		Camera.Parameters parameters = activity.camera.getParameters();
		assertEquals(320, parameters.getPreviewSize().width);
		assertEquals(320, parameters.getPictureSize().width);
		assertEquals(PixelFormat.JPEG, parameters.getPictureFormat());
	}

	@Test
	public void cameraKeyTakesAPicture() {
		activity.onKeyDown(KeyEvent.KEYCODE_CAMERA, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CAMERA));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.bnt_enter).getVisibility());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void takesRetakesAndSendsAPicture() throws Exception {
		activity.findViewById(R.id.policetype).performClick();
		activity.findViewById(R.id.bnt_takepicture).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.bnt_enter).getVisibility());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.bnt_enter).getVisibility());
		activity.findViewById(R.id.bnt_takepicture).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.bnt_enter).performClick();
		TestHelper.waitFor(() -> "照片上传成功".equals(ShadowToast.getTextOfLatestToast()) && Backend.table("pictures").length() == 1);
		JSONObject row = Backend.table("pictures").getJSONObject(0);
		assertEquals(TestHelper.IMEI + " JC 39.9087 116.3975", row.get("imei") + " " + row.get("type") + " " + row.get("lat") + " " + row.get("lng"));
		File[] saved = new File(Environment.getExternalStorageDirectory(), "chelianwx").listFiles();
		byte[] picture = Base64.getDecoder().decode(row.getString("picture"));
		assertArrayEquals(Files.readAllBytes(saved[0].toPath()), picture);
		assertEquals(row.get("pictureName"), saved[0].getName());
		assertEquals(2, BitmapFactory.decodeByteArray(picture, 0, picture.length).getWidth());
	}

	@Test
	public void refusedConnectionIsReported() throws Exception {
		XmlSocket.stop();
		try {
			activity.uploadReport(File.createTempFile("report", ".jpg"), "YD");
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("服务器连接失败！", ShadowToast.getTextOfLatestToast());
		} finally {
			XmlSocket.start();
		}
	}

	@Test
	public void voiceNoteListensFor15Seconds() {
		activity.findViewById(R.id.audiorecordlinear).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
		assertEquals("touch", shadowOf(recognizer).getLastRecognizerIntent().getStringExtra("vad"));
		assertEquals(15000, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
	}

	@Test
	public void recordServiceRecordsUntilStopMessage() {
		RecordService service = TestHelper.buildService(RecordService.class).create().startCommand(0, 1).get();
		assertEquals(1002, AudioRecorder.getInstance().startRecording());
		service.handler.sendEmptyMessage(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1000, AudioRecorder.getInstance().startRecording());
		AudioRecorder.getInstance().stopRecording();
	}

	@Test
	@Config(shadows = FileRecorder.class)
	public void failedRecordingStopsAndLaterRecords() throws Exception {
		File blocker = new File(Environment.getExternalStorageDirectory(), "chelianwx");
		assertTrue(blocker.createNewFile()); // 录音目录建不成
		RecordService service = TestHelper.buildService(RecordService.class).create().startCommand(0, 1).get();
		service.handler.sendEmptyMessage(200);
		shadowOf(Looper.getMainLooper()).idle();
		blocker.delete();
		assertEquals(1000, AudioRecorder.getInstance().startRecording());
		AudioRecorder.getInstance().stopRecording();
	}

	@Test
	@Config(shadows = FileRecorder.class)
	public void failedRecordFuncStopsAndLaterRecords() throws Exception {
		File blocker = new File(Environment.getExternalStorageDirectory(), "chelianwx");
		assertTrue(blocker.createNewFile());
		assertEquals(1003, MediaRecordFunc.getInstance().startRecordAndFile());
		MediaRecordFunc.getInstance().stopRecordAndFile();
		blocker.delete();
		assertEquals(1000, MediaRecordFunc.getInstance().startRecordAndFile());
		MediaRecordFunc.getInstance().stopRecordAndFile();
	}
}

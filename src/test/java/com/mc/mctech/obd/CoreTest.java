package com.mc.mctech.obd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import com.mc.mctech.obd.db.DatabaseHelper;
import com.mc.mctech.obd.util.DeviceInfo;
import com.mc.mctech.obd.util.ImageDownloader;
import com.mc.mctech.obd.util.ImageLoadTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

	private Context context;

	@Before
	public void setUp() {
		TestHelper.setUp();
		context = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		TestHelper.tearDown();
	}

	@Test
	public void imeiPrefersTheSavedOne() {
		assertEquals(TestHelper.IMEI, DeviceInfo.getImei(context));
		PreferenceManager.getDefaultSharedPreferences(context).edit().remove("vehicle_deviceimei").commit();
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		assertEquals("356938035643809", DeviceInfo.getImei(context));
	}

	@Test
	public void downloadsAPictureFromTheBackend() {
		Bitmap bitmap = ImageDownloader.downloadBitmap("upload/car.png");
		assertNotNull(bitmap);
		assertEquals(4, bitmap.getWidth());
	}

	@Test
	public void imageTaskLoadsTheUrlItIsGiven() {
		ImageView view = new ImageView(context);
		new ImageLoadTask(view).execute(ServerUrls.buildGetsUrl("upload/car.png"));
		TestHelper.waitFor(() -> view.getDrawable() != null);
	}

	@Test
	public void historyTableKeepsDestinations() {
		SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("lat", "39.9087");
		values.put("lng", "116.3975");
		values.put("name", "天安门");
		db.insert("history", null, values);
		Cursor cursor = db.rawQuery("select name, flag from history", null);
		cursor.moveToFirst();
		assertEquals("天安门", cursor.getString(0));
		assertNull(cursor.getString(1));
		cursor.close();
	}
}

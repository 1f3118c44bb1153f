/*
 * Static helpers that read the device and app identity. The IMEI comes from the default shared
 * preferences when a value is stored there, and from the telephony service otherwise. The version
 * name comes from the package manager.
 */
package com.mc.mctech.obd.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

public class DeviceInfo
{
	private static final String TAG = DeviceInfo.class.getSimpleName();

	/**
	 * 获取手机IMEI号
	 * 
	 * @param context
	 * @return IMEI号
	 */
	public static String getImei(Context context)
	{
		SharedPreferences defaultSharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		String imei = defaultSharedPreferences.getString(
				"vehicle_deviceimei", "");
		// An empty string is also the default when the key is missing, so both cases fall back to
		// the telephony device id.
		if (imei.equals(""))
		{
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null)
			{
				// Any exception from getDeviceId leaves imei as this empty string. getDeviceId
				// itself may return null.
				imei = "";
				try
				{
					imei = tm.getDeviceId();

				} catch (Exception e)
				{

				}
			}
		}
		return imei;
	}

	/**
	 * 获取程序版本号
	 * 
	 * @param context
	 * @return 版本号
	 */
	public static String getVersionName(Context context)
	{
		String versionName = null;
		try
		{
			versionName = context
					.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		// This is null when the package lookup throws NameNotFoundException.
		return versionName;
	}

	private static Uri preferApnUri = Uri
			.parse("content://telephony/carriers/preferapn");

}

/*
 * Holds a Chinese and an English MediaPlayer for each of the vehicle status prompts and for the
 * speed prompt, all created up front. It reads the language type that LanguageManager saves, which
 * tells which player of each pair applies.
 */
package com.mc.mctech.obd.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.mc.mctech.obd.R;

public class VehicleSound
{
	private Context context;
	
	private SharedPreferences preferences;
	
	//英文或者中文
	private int languageType;
	
	private boolean enabled; 
	//中文，立即处理
	private MediaPlayer immediatelyCn;
	//英文，立即处理
	private MediaPlayer immediatelyEn;
	//中文，尽快检修
	private MediaPlayer needCheckCn;
	//英文，尽快检修
	private MediaPlayer needCheckEn;
	//中文，无需处理
	private MediaPlayer negligibleCn;
	//英文，无需处理
	private MediaPlayer negligibleEn;
	//中文，运行良好
	private MediaPlayer normalCn;
	//英文，运行良好
	private MediaPlayer normalEn;
	//中文，速度
	private MediaPlayer speedCn;
	//英文，速度
	private MediaPlayer speedEn;
	
	/**
	 * 构造函数
	 * @param ctx
	 */
	public VehicleSound(Context ctx)
	{
		enabled=true;
		context=ctx;
		
		preferences = context.getSharedPreferences(
				"lan_du_preference", Context.MODE_PRIVATE);
		
		
		// Reads the same file and key that LanguageManager writes, with 2 (Chinese) when nothing
		// is saved. It is read only here, so a later language change is not seen by this instance.
		languageType = preferences.getInt("pref_vehicle_language_type", 2);
		// MediaPlayer.create returns null when a resource cannot be prepared, so any of these
		// players may be null.
		immediatelyCn = MediaPlayer.create(context, R.raw.immediately_cn);
		immediatelyEn = MediaPlayer.create(context, R.raw.immediately_en);
		needCheckCn = MediaPlayer.create(context, R.raw.needcheck_cn);
		needCheckEn = MediaPlayer.create(context, R.raw.needcheck_en);
		negligibleCn = MediaPlayer.create(context, R.raw.negligile_cn);
		negligibleEn = MediaPlayer.create(context, R.raw.negligile_en);
		normalCn = MediaPlayer.create(context, R.raw.normal_cn);
		normalEn = MediaPlayer.create(context, R.raw.normal_en);
		speedCn = MediaPlayer.create(context, R.raw.speed_cn);
		speedEn = MediaPlayer.create(context, R.raw.speed_en);
	}
	
}

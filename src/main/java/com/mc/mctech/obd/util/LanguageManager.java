/*
 * Keeps a static map from string resource ids to texts read from a language XML resource, which is
 * Chinese at first. It can switch between Chinese (2) and English (1) and saves the choice under
 * pref_vehicle_language_type in lan_du_preference, where VehicleSound reads it.
 */
package com.mc.mctech.obd.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.mc.mctech.obd.R;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

public class LanguageManager
{
	private Context context;
	
	private SharedPreferences preferences;
	//语言
	private int languageType;
	
	/**
	 * The map is static, so every instance shares whichever map was loaded last. Keys are Integer
	 * resource ids.
	 */
	private static HashMap stringMap;
	
	/**
	 * 构造函数
	 * @param context
	 */
	public LanguageManager(Context context)
	{
		this.context = context;
		
		// 2 means Chinese, which matches the file loaded next and the default VehicleSound uses.
		languageType=2;
		//读取中文资源文件
		stringMap = parseLanguageXml(R.xml.vehicle_language_zh);
	}
	
	/**
	 * 保存语言选择
	 */
	private void saveLanguagePreference()
	{
		preferences = context.getSharedPreferences(
				"lan_du_preference", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("pref_vehicle_language_type", languageType);
		editor.commit();
	}
	
	
	/**
	 * 解析xml文件
	 * @param resId
	 */
	private HashMap parseLanguageXml(int resId)
	{
		// Walks the pull-parser events. For each string start tag, its first attribute value is
		// resolved as a string resource name, and the text that follows becomes the value.
		HashMap map = new HashMap();
		String strKey;
		String stringRes;
		int resourceId;
		Resources r = context.getResources();
		String packname = context.getPackageName();
		
		XmlResourceParser xpp = context.getResources().getXml(resId);
		
		try {
			do {
				if (xpp.next() == XmlResourceParser.START_TAG) {
					// 遇到非string标签时结束解析
					if (!xpp.getName().equals("string")) {
						// Any start tag with another name stops parsing and returns the entries
						// gathered so far.
						return map;
					}
					xpp.getAttributeName(0);
					strKey = xpp.getAttributeValue(0);
					
					if(xpp.next()==XmlResourceParser.TEXT)
					{
						stringRes =xpp.getText();
						// getIdentifier returns 0 for a name with no resource, so all such keys
						// land on key 0 and the last one wins.
						resourceId = r.getIdentifier(strKey, "string",packname);
						map.put(resourceId, stringRes);
					}
				}
			} while (xpp.next() != XmlResourceParser.END_DOCUMENT);
			
		}
		catch (XmlPullParserException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return map;
	}
	
	/**
	 * 更改语言
	 * @param languageType
	 */
	public void setLanguage(int languageType)
	{
		Log.d("LanguageManager","languageType: "+languageType);
		// Values other than 1 or 2 leave the map and type unchanged, but the current type is still
		// saved.
		if(languageType==2)
		{
			//读取中文资源文件
			stringMap=parseLanguageXml(R.xml.vehicle_language_zh);
			this.languageType=2;
		}
		if(languageType==1)
		{
			//英文
			stringMap=parseLanguageXml(R.xml.vehicle_language_en);
			this.languageType=1;
		}
		saveLanguagePreference();
	}
	
}

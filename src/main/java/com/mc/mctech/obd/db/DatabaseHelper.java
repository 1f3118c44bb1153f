/*
 * Opens or creates the local SQLite database of saved places, schema version 1, holding one
 * history table.
 */
package com.mc.mctech.obd.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
	public DatabaseHelper(Context context) {
		//CursorFactory设置为null,使用默认值
		super(context, "navhistory.db", null, 1);
	}
	
	// 数据库第一次被创建时onCreate会被调用
	@Override
	public void onCreate(SQLiteDatabase db) {
		// The latitude and longitude are stored as text up to 20 characters, so callers convert to
		// and from numbers themselves.
		db.execSQL("create table history(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "lat varchar(20) not null ,"
				+ "lng varchar(20) not null,"
				+ "name varchar(20) , "
				+ "address varchar(100),"
				+ "flag varchar(2));");
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		
	}

}

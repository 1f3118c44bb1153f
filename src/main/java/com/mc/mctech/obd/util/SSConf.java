/*
 * Holds app settings in static fields and mirrors them to two SharedPreferences stores: a private
 * "settings" file for the login account, password and remember/autologin flags, and the default
 * preferences for the two sync intervals, server and port. init must run first, since each load
 * and save method reads mPrefs or mGlobalPrefs and throws NullPointerException while they are
 * null. getConf copies stored values into the fields, and the save methods write fields back with
 * a synchronous commit. Although getInstance returns a singleton, all state is static, so static
 * accessors see the same values.
 */
package com.mc.mctech.obd.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.baidu.mapapi.model.LatLng;

public class SSConf {

	private static String Url;

	private static final String PREFERENCE_NAME = "settings";
	private static final String TAG = "SSConf";
	private static final String SETTING_ACCOUNT = "Account";
	private static final String SETTING_PASS = "Password";

	private static String Account;
	private static String Password;
	private static int Track_Interval;
	private static int Monitor_Interval;
	/**
	 * Fallbacks used by getConf when no server or Port has been saved; server and port themselves
	 * stay "" and 0 until getConf runs.
	 */
	private static String defaultServer = "server.example";
	private static int defaultPort = 8082;
	private static String server = "";
	private static int port = 0;
	private static boolean ifautologin = false;
	private static boolean ifremember = false;

	private static Context mContext = null;

	private static SharedPreferences mPrefs = null;
	private static SharedPreferences mGlobalPrefs = null;
	/**
	 * Kept in memory only; no save method persists it.
	 */
	private static LatLng MyPoint = null;

	public static SSConf getInstance() {
		return Holder._INSTANCE;
	}

	private static final class Holder {
		public static final SSConf _INSTANCE = new SSConf();
	}

	/**
	 * Loads preferences at once, so the static fields hold stored values as soon as init returns.
	 */
	public void init(Context context) {
		mContext = context;
		mPrefs = mContext.getSharedPreferences(PREFERENCE_NAME,
				Context.MODE_PRIVATE);
		mGlobalPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		getConf();
	}

	public void getConf() {
		setAccount(mPrefs.getString(SETTING_ACCOUNT, ""));
		setPassword(mPrefs.getString(SETTING_PASS, ""));
		// Intervals are stored as strings and parsed here; a missing key gives 10, and a
		// non-numeric stored value makes Integer.parseInt throw NumberFormatException.
		setMonitor_Interval(Integer.parseInt(mGlobalPrefs.getString(
				"miltisync_frequency", "10")));
		setTrack_Interval(Integer.parseInt(mGlobalPrefs.getString(
				"sync_frequency", "10")));
		// remember defaults to true and autologin to false when their keys are absent.
		setRemember(mPrefs.getBoolean("remember", true));
		setAutologin(mPrefs.getBoolean("autologin", false));
		setServer(mGlobalPrefs.getString("server", defaultServer));
		setPort(mGlobalPrefs.getInt("Port", defaultPort));

	}

	public static void reGetInterval() {
		setMonitor_Interval(Integer.parseInt(mGlobalPrefs.getString(
				"miltisync_frequency", "10")));
		setTrack_Interval(Integer.parseInt(mGlobalPrefs.getString(
				"sync_frequency", "10")));
	}

	public static void saveInterval() {
		SharedPreferences.Editor e = mGlobalPrefs.edit();
		// Written back as strings so getConf and reGetInterval can parse them; an interval of 15
		// is saved as "15".
		e.putString("miltisync_frequency", String.valueOf(getMonitor_Interval()));
		e.putString("sync_frequency", String.valueOf(getTrack_Interval()));
		e.commit();
	}

	public static void saveServer() {
		SharedPreferences.Editor e = mGlobalPrefs.edit();
		e.putString("server", getServer());
		// Port is stored as an int, unlike the string intervals, matching the getInt read in
		// getConf.
		e.putInt("Port", getPort());
		e.commit();
	}

	public static void saveConf() {
		SharedPreferences.Editor e = mPrefs.edit();
		e.putString(SETTING_PASS, Password);
		e.putString(SETTING_ACCOUNT, Account);
		e.putBoolean("remember", ifremember);
		e.putBoolean("autologin", ifautologin);
		e.commit();
	}

	/**
	 * Updates the four fields and persists the same keys as saveConf in one commit.
	 */
	public static void saveAccount(String _account, String _pass,
			boolean _ifremember, boolean _ifautologin) {
		setAccount(_account);
		setPassword(_pass);
		ifremember = _ifremember;
		ifautologin = _ifautologin;
		SharedPreferences.Editor e = mPrefs.edit();
		e.putString(SETTING_PASS, Password);
		e.putString(SETTING_ACCOUNT, Account);
		e.putBoolean("remember", ifremember);
		e.putBoolean("autologin", ifautologin);
		e.commit();
	}

	public static boolean getRemember() {
		return ifremember;
	}

	public static void setRemember(boolean _ifremember) {
		ifremember = _ifremember;
	}

	public static boolean getAutologin() {
		return ifautologin;
	}

	public static void setAutologin(boolean _ifautologin) {
		ifautologin = _ifautologin;
	}

	public static String getAccount() {
		return Account;
	}

	public static void setAccount(String _account) {
		Account = _account;
	}

	public static String getPassword() {
		return Password;
	}

	public static void setPassword(String _password) {
		Password = _password;
	}

	public static int getTrack_Interval() {
		return Track_Interval;
	}

	public static void setTrack_Interval(int track_Interval) {
		Track_Interval = track_Interval;
	}

	public static int getMonitor_Interval() {
		return Monitor_Interval;
	}

	public static void setMonitor_Interval(int monitor_Interval) {
		Monitor_Interval = monitor_Interval;
	}

	public static LatLng getMyPoint() {
		return MyPoint;
	}

	public static void setMyPoint(LatLng myPoint) {
		MyPoint = myPoint;
	}

	public static String getServer() {
		return server;
	}

	public static void setServer(String server) {
		SSConf.server = server;
	}

	public static int getPort() {
		return port;
	}

	public static void setPort(int port) {
		SSConf.port = port;
	}
}

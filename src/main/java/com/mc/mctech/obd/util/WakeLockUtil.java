/*
 * Keeps at most one screen wake lock in a static field, created and acquired by lockPartial and
 * released and cleared by releasePartial, with int codes reporting whether a call changed
 * anything.
 */
package com.mc.mctech.obd.util;

import android.content.Context;
import android.os.PowerManager;

/**
 * 唤醒锁工具类
 * 
 */
public class WakeLockUtil {

	/**
	 * Null means no lock is held; a lockPartial call after a release creates a fresh WakeLock.
	 */
	private static PowerManager.WakeLock sLocker = null;
	private static final String TAG = "WakeLockUtil";

	/**
	 * 申请唤醒锁（点亮屏幕并保持常亮）
	 * @param context
	 * @return 如果成功则返回RESULT_OK，如果已经锁过了则返回RESULT_ALDREADY_LOCKED
	 */
	public static int lockPartial(Context context) {
		if (context != null) {
			if (sLocker == null) {
				PowerManager powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
				// These flags turn the screen on bright when acquired; acquire is given no
				// timeout, so the lock lasts until releasePartial.
				sLocker = powerManager.newWakeLock(
						PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
						PowerManager.ACQUIRE_CAUSES_WAKEUP, 
						TAG);
				sLocker.acquire();
				return RESULT_OK;
			} else return RESULT_ALDREADY_LOCKED;
		} else throw new NullPointerException("WakeLockUtil.lock context is null");
	}

	/**
	 * 释放唤醒锁
	 * @return 如果成功则返回RESULT_OK，如果已经释放了则返回RESULT_ALREADY_RELEASED
	 */
	public static int releasePartial() {
		if (sLocker != null) {
			sLocker.release();
			sLocker = null;
			return RESULT_OK;
		} else return RESULT_ALREADY_RELEASED;
	}

	/**
	 * 操作成功
	 */
	public static final int RESULT_OK = 0;

	/**
	 * 已经申请过了
	 */
	public static final int RESULT_ALDREADY_LOCKED = 1;

	/**
	 * 已经释放了
	 */
	public static final int RESULT_ALREADY_RELEASED = 2;
}

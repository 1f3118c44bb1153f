package com.mc.mctech.obd.util;

/**
 * 周边车辆同步频率的设置
 */
public class ServerConfig {
	private static int multiSyncFrequency;
	private static int savedMultiSyncFrequency;

	public static void setMultiSyncFrequency(int frequency) {
		multiSyncFrequency = frequency;
	}

	// 保存后设置才生效
	public static void saveFrequencies() {
		savedMultiSyncFrequency = multiSyncFrequency;
	}

	public static int getMultiSyncFrequency() {
		return savedMultiSyncFrequency;
	}
}

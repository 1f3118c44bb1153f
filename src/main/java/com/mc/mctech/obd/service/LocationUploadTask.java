/*
 * Every ten seconds, on its own thread, reports the device position and today's mileage for
 * SendLocationService. It reads the shared app location, using 0,0 when there is none, and asks
 * the service to refresh its location. It sends the report only when the service has a last
 * location, a context and a device id; the response is ignored.
 */
package com.mc.mctech.obd.service;

import com.baidu.mapapi.model.LatLng;
import com.mc.mctech.obd.ScanApp;
import com.mc.mctech.obd.ServerUrls;
import com.mc.mctech.obd.util.HttpHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

class LocationUploadTask implements Runnable {

	final SendLocationService service;

	LocationUploadTask(SendLocationService sls) {
		service = sls;
	}
	
	@Override
	public void run() {
		int count = 0;
		while (true) {
			count++;
			try {
				// An interrupt here lands in the catch below, so the loop keeps running.
				Thread.sleep(10000);

				SimpleDateFormat sf = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				java.util.Date date = new Date(System.currentTimeMillis()); // 此时此刻的时间
				String DateStr = sf.format(date); // 格式化date对象
				// Only the space is escaped; the colons are sent as they are.
				DateStr = DateStr.replace(" ", "%20");

				LatLng point = ScanApp.currentLatLng;
				double lat = 0;
				double lng = 0;
				if (point != null) {
					lat = point.latitude;
					lng = point.longitude;
				}

				// 尝试获取可能的新位置数据
				service.refreshLocation();
				if (service.lastLocation != null && service.context != null
						&& service.deviceId != null && DateStr != null) {
					HttpHelper.readUrl(ServerUrls.buildSetObdUrl(
							service.context, service.deviceId, DateStr,
							SendLocationService.vehicleCode, 0, 0, 0, 0, 0.0F,
							0, 0.0F,
							String.format("%.2f",
									ScanApp.todayMileage), "", lng,
							lat, "n", "y", service.lastLocation));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}

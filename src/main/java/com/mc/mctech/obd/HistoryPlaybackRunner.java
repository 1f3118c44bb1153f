/*
 * Animates a recorded track. It first posts a seek to 0 and waits one second. It then walks the
 * activity's points from the shared index, moving the marker and map centre and posting each
 * point's time and speed every 100 ms. The walk ends at count, on the stop flag, or when the map
 * view is gone. Reaching count marks playback finished and asks the handler for the mileage
 * dialog.
 */
package com.mc.mctech.obd;

import android.os.Message;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;

class HistoryPlaybackRunner implements Runnable {

	final HistoryActivity activity;

	HistoryPlaybackRunner(HistoryActivity activity) {
		this.activity = activity;
	}

	public void run() {

		sendIndexMessage(0);
		// The flag is cleared after the seek message and before the delay. A stop requested
		// earlier is overridden, while one set during the delay or the loop ends playback.
		activity.isStopped = false;
		// 延迟1秒后再开始播放
	    try {
	      Thread.sleep(1000);
	    } catch (InterruptedException e) {
	      e.printStackTrace();
	    }

		// points, times and speeds must all hold an entry for each index visited. index stays
		// where the walk stopped.
		while (activity.index < activity.count
				&& !activity.isStopped
				&& activity.mapView != null
				&& activity.index < activity.points.size()) {
			activity.progressBar.setProgress(activity.index);
			activity.marker.setPosition(activity.points.get(activity.index));
			MapStatusUpdate u = MapStatusUpdateFactory
					.newLatLng(activity.points.get(activity.index));
			activity.map.setMapStatus(u);
			
			sendPairMessage(activity.times.get(activity.index),
					activity.speeds.get(activity.index));

			try {
				// For example, count 50 plays for about 5 seconds after the 1-second delay.
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			activity.index++;
		}

		// Ending early through the stop flag, a null map view or too few points leaves index below
		// count, so nothing more is posted.
		if (activity.index >= activity.count) {
			activity.playState = 2;
			// Posts 112 with value 2, which the handler passes to seekTo.
			sendIndexMessage(2);
			sendDoneMessage();
		}
	}

	// ================================ Message Sending Helpers

	private void sendDoneMessage() {
		Message msg = new Message();
		msg.what = 114;
		msg.obj = "";
		activity.handler.sendMessage(msg);
	}

	private void sendIndexMessage(int i) {
		Message msg = new Message();
		msg.what = 112;
		msg.obj = Integer.valueOf(i);
		activity.handler.sendMessage(msg);
	}

	private void sendPairMessage(String time, String speed) {
		Message msg = new Message();
		msg.what = 113;
		msg.obj = new String[] { time, speed };
		activity.handler.sendMessage(msg);
	}

}

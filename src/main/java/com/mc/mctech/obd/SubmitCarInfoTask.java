/*
 * Background task that gathers the car-info form and sends it to the insurance endpoint with one
 * blocking HTTP read. It reports message 3 to the activity's handler when the status is "200", and
 * 4 otherwise. Before the request it writes normalised values back onto the activity's shared
 * fields: joined cities, plate, engine and frame numbers, and prefix. Any exception, including a
 * non-JSON or null reply, also sends 4, so each run posts exactly one result message.
 */
package com.mc.mctech.obd;

import android.util.Log;

import com.mc.mctech.obd.util.DeviceInfo;
import com.mc.mctech.obd.util.HttpHelper;

import org.json.JSONObject;

class SubmitCarInfoTask implements Runnable {
    final AddCarinfoActivity activity;

    SubmitCarInfoTask(AddCarinfoActivity addcarinfoactivity) {
        activity = addcarinfoactivity;
    }

    @Override
    public void run() {
        try {
            String cities = "";
            int i = 0;
            // Joins the selected cities with commas and no trailing comma, so ["A","B","C"] gives
            // "A,B,C"; an empty selection gives "".
            do {
                if (i >= activity.selectedItems.length)
                    break;
                if (i == activity.selectedItems.length - 1)
                    cities = (new StringBuilder(String.valueOf(cities))).append(activity.selectedItems[i]).toString();
                else
                    cities = (new StringBuilder(String.valueOf(cities))).append(activity.selectedItems[i]).append(",").toString();
                i++;
            } while (true);
            activity.joinedItems = cities;
            String name = activity.nameInput.getText().toString();
            activity.carNo = activity.carNoInput.getText().toString();
            String phone = activity.phoneInput.getText().toString();
            String imei = DeviceInfo.getImei(activity);
            activity.engineNo = activity.engineInput.getText().toString();
            activity.prefix = activity.prefixInput.getText().toString();
            activity.frameNo = activity.frameInput.getText().toString();
            // Only the first character is the prefix; the rest belongs to the plate number
            if (activity.prefix.length() > 1) {
                activity.carNo = (new StringBuilder(String.valueOf(activity.prefix.substring(1)))).append(activity.carNo).toString();
                activity.prefix = activity.prefix.substring(0, 1);
            }
            activity.carNo = activity.carNo.toUpperCase();
            String result = HttpHelper.readUrl(ServerUrls.buildInsureUrl(activity, activity.joinedItems, name, activity.carNo, phone, imei, "N", activity.engineNo, activity.frameNo));
            Log.i("&&&&&&&&&&&&result&&&&&&&&&&&&", result);
            if ((new JSONObject(result)).getString("status").equals("200"))
                activity.handler.sendEmptyMessage(3);
            else
                activity.handler.sendEmptyMessage(4);
        } catch (Exception exception) {
            activity.handler.sendEmptyMessage(4);
            exception.printStackTrace();
        }
    }
}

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
            String s = "";
            int i = 0;
            do {
                if (i >= activity.selectedItems.length)
                    break;
                if (i == activity.selectedItems.length - 1)
                    s = (new StringBuilder(String.valueOf(s))).append(activity.selectedItems[i]).toString();
                else
                    s = (new StringBuilder(String.valueOf(s))).append(activity.selectedItems[i]).append(",").toString();
                i++;
            } while (true);
            activity.joinedItems = s;
            String s1 = activity.nameInput.getText().toString();
            activity.carNo = activity.carNoInput.getText().toString();
            String s2 = activity.phoneInput.getText().toString();
            String s3 = DeviceInfo.getImei(activity);
            activity.engineNo = activity.engineInput.getText().toString();
            activity.prefix = activity.prefixInput.getText().toString();
            activity.frameNo = activity.frameInput.getText().toString();
            // Only the first character is the prefix; the rest belongs to the plate number
            if (activity.prefix.length() > 1) {
                activity.carNo = (new StringBuilder(String.valueOf(activity.prefix.substring(1)))).append(activity.carNo).toString();
                activity.prefix = activity.prefix.substring(0, 1);
            }
            activity.carNo = activity.carNo.toUpperCase();
            String s4 = HttpHelper.readUrl(ServerUrls.buildInsureUrl(activity, activity.joinedItems, s1, activity.carNo, s2, s3, "N", activity.engineNo, activity.frameNo));
            Log.i("&&&&&&&&&&&&result&&&&&&&&&&&&", s4);
            if ((new JSONObject(s4)).getString("status").equals("200"))
                activity.handler.sendEmptyMessage(3);
            else
                activity.handler.sendEmptyMessage(4);
        } catch (Exception exception) {
            activity.handler.sendEmptyMessage(4);
            exception.printStackTrace();
        }
    }
}

/*
 * Click handler for the send-code button that validates the phone number typed on the car-info
 * screen. A valid number disables the button, sets a 60-second countdown, raises the running flag
 * and starts the activity's code task on a new thread. An empty or invalid number only shows a
 * fixed toast.
 */
package com.mc.mctech.obd;

import android.view.View;
import android.widget.Toast;

import java.util.regex.Pattern;

class SendSmsClickListener implements android.view.View.OnClickListener {
    final AddCarinfoActivity activity;

    SendSmsClickListener(AddCarinfoActivity addcarinfoactivity) {
        activity = addcarinfoactivity;
    }

    @Override
    public void onClick(View view) {
        String phone = activity.phoneInput.getText().toString();
        if (!phone.equals("")) {
            // Accepts exactly eleven digits starting with 1; a leading "+", a country code or
            // spaces all fail.
            if (Pattern.compile("^1\\d{10}$").matcher(phone).matches()) {
                activity.sendSmsButton.setEnabled(false);
                activity.secondsLeft = 60;
                activity.isRunning = true;
                (new Thread(activity.validCodeTask)).start();
                return;
            } else {
                Toast.makeText(activity, "\u8BF7\u8F93\u5165\u6B63\u786E\u624B\u673A\u53F7", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            Toast.makeText(activity, "\u8BF7\u8F93\u5165\u6B63\u786E\u624B\u673A\u53F7", Toast.LENGTH_SHORT).show();
            return;
        }
    }
}

/*
 * Submit button handler for the car-info form. It checks name, plate and engine number in that
 * order and shows a toast for the first empty one. When all three are filled it disables the
 * button and starts the activity's submit task on a new thread. It also copies plate, engine and
 * frame numbers into the activity's fields, which the task reads again.
 */
package com.mc.mctech.obd;

import android.view.View;
import android.widget.Toast;

class SubmitClickListener implements View.OnClickListener {
    final AddCarinfoActivity activity;

    SubmitClickListener(AddCarinfoActivity addcarinfoactivity) {
        activity = addcarinfoactivity;
    }

    @Override
    public void onClick(View view) {
        String name = activity.nameInput.getText().toString();
        activity.carNo = activity.carNoInput.getText().toString();
        activity.phoneInput.getText().toString();
        activity.ownerInput.getText().toString();
        activity.engineNo = activity.engineInput.getText().toString();
        activity.frameNo = activity.frameInput.getText().toString();
        if (name.equals("")) {
            Toast.makeText(activity, "\u8BF7\u8F93\u5165\u59D3\u540D", Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.carNo.equals("")) {
            Toast.makeText(activity, "\u8BF7\u8F93\u5165\u8F66\u724C\u53F7", Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.engineNo.equals("")) {
            Toast.makeText(activity, "\u8BF7\u8F93\u5165\u53D1\u52A8\u673A\u53F7", Toast.LENGTH_SHORT).show();
        } else {
            // Disabling before the thread starts keeps a second tap from launching a parallel
            // submission.
            activity.submitButton.setEnabled(false);
            (new Thread(activity.submitTask)).start();
        }
    }
}

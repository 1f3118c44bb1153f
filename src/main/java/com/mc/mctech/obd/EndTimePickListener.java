/*
 * Formats the time picked in a time picker dialog as zero-padded "HH:mm" and shows it in the
 * activity's end-time view. It saves the same text under the "endtime" preference key via the
 * activity's shared editor, committing at once.
 */
package com.mc.mctech.obd;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class EndTimePickListener implements TimePickerDialog.OnTimeSetListener {
    final WarnningTimeSetting activity;

    EndTimePickListener(WarnningTimeSetting warnningtimesetting) {
        activity = warnningtimesetting;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        String hourText = (new StringBuilder()).append(hourOfDay).toString();
        String minuteText = (new StringBuilder()).append(minute).toString();
        if (hourOfDay < 10)
            hourText = (new StringBuilder("0")).append(hourText).toString();
        if (minute < 10)
            minuteText = (new StringBuilder("0")).append(minuteText).toString();
        // For example, hour 21 and minute 3 give "21:03"; commit writes synchronously on the
        // calling thread.
        activity.endTimeView.setText((new StringBuilder(String.valueOf(hourText))).append(":").append(minuteText).toString());
        activity.editor.putString("endtime", (new StringBuilder(String.valueOf(hourText))).append(":").append(minuteText).toString());
        activity.editor.commit();
    }
}

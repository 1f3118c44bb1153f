package com.mc.mctech.obd;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class BeginTimePickListener implements TimePickerDialog.OnTimeSetListener {
    final WarnningTimeSetting activity;

    BeginTimePickListener(WarnningTimeSetting warnningtimesetting) {
        activity = warnningtimesetting;
    }

    @Override
    public void onTimeSet(TimePicker timepicker, int i, int j) {
        String s = (new StringBuilder()).append(i).toString();
        String s1 = (new StringBuilder()).append(j).toString();
        if (i < 10)
            s = (new StringBuilder("0")).append(s).toString();
        if (j < 10)
            s1 = (new StringBuilder("0")).append(s1).toString();
        activity.beginTimeView.setText((new StringBuilder(String.valueOf(s))).append(":").append(s1).toString());
        activity.editor.putString("begintime", (new StringBuilder(String.valueOf(s))).append(":").append(s1).toString());
        activity.editor.commit();
    }
}

/*
 * A click listener that opens the WarnningTimeSetting screen, using the WarnningMsgSetting
 * activity it holds to start it.
 */
package com.mc.mctech.obd;

import android.content.Intent;
import android.view.View;

class OpenWarnTimeClickListener implements View.OnClickListener {
    final WarnningMsgSetting activity;

    OpenWarnTimeClickListener(WarnningMsgSetting warnningmsgsetting) {
        activity = warnningmsgsetting;
    }

    @Override
    public void onClick(View view) {
        // The intent names its target class, so it goes straight to that screen.
        Intent intent = new Intent(activity, com.mc.mctech.obd.WarnningTimeSetting.class);
        activity.startActivity(intent);
    }
}

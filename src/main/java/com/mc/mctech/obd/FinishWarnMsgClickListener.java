/*
 * A click listener that closes the WarnningMsgSetting activity it holds by calling finish,
 * whichever view was clicked.
 */
package com.mc.mctech.obd;

import android.view.View;

class FinishWarnMsgClickListener implements View.OnClickListener {
    final WarnningMsgSetting activity;

    FinishWarnMsgClickListener(WarnningMsgSetting warnningmsgsetting) {
        activity = warnningmsgsetting;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

/*
 * A dialog button listener that runs WelcomeActivity.checkNetwork again, whichever button is
 * pressed.
 */
package com.mc.mctech.obd;

import android.content.DialogInterface;

class ReloadClickListener implements android.content.DialogInterface.OnClickListener {
    final WelcomeActivity activity;

    ReloadClickListener(WelcomeActivity welcomeactivity) {
        activity = welcomeactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        // The button index i is ignored.
        activity.checkNetwork();
    }
}

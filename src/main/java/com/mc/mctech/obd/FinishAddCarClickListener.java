/*
 * A click listener that closes the AddCarinfoActivity it holds by calling finish, whichever view
 * was clicked.
 */
package com.mc.mctech.obd;

import android.view.View;

class FinishAddCarClickListener implements View.OnClickListener {
    final AddCarinfoActivity activity;

    FinishAddCarClickListener(AddCarinfoActivity addcarinfoactivity) {
        activity = addcarinfoactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

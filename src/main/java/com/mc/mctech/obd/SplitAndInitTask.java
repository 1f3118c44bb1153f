/*
 * Splits WelcomeActivity's comma-separated cityCode into cities, clears the shared
 * ScanApp.itemList, then calls requestViolations, in that order.
 */
package com.mc.mctech.obd;

class SplitAndInitTask implements Runnable {
    final WelcomeActivity activity;

    SplitAndInitTask(WelcomeActivity welcomeactivity) {
        activity = welcomeactivity;
    }

    @Override
    public void run() {
        activity.cities = activity.cityCode.split(",");
        ScanApp.itemList = null;
        activity.requestViolations();
    }
}

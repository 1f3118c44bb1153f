/*
 * A Runnable whose run does nothing; it only keeps the AddCarinfoActivity it was given.
 */
package com.mc.mctech.obd;

class EmptyRunnable implements Runnable {
    final AddCarinfoActivity activity;

    EmptyRunnable(AddCarinfoActivity addcarinfoactivity) {
        activity = addcarinfoactivity;
    }

    @Override
    public void run() {
    }
}

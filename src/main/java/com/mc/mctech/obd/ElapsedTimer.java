/*
 * Counts elapsed time in hours, minutes and seconds stored on the navigator activity and redraws
 * its timer text. Each run reposts itself on the activity's handler, so the chain continues only
 * while timerRunning is true.
 */
package com.mc.mctech.obd;

// Ticks once a second while the timer runs and shows the elapsed time as hh:mm:ss
class ElapsedTimer implements Runnable {
    final BNavigatorActivity activity;

    ElapsedTimer(BNavigatorActivity navigatorActivity) {
        activity = navigatorActivity;
    }

    public void run() {
        if (activity.timerRunning) {
            // Reposting comes first, so once timerRunning turns false the next run posts nothing
            // and the chain stops.
            activity.timerHandler.postDelayed(this, 1000);
            activity.seconds = activity.seconds + 1;
            // Carry example: seconds 59 becomes 60, so minutes gains one and seconds wraps to 0.
            // Minutes carry into hours the same way, and hours never wraps.
            if (activity.seconds >= 60) {
                activity.minutes = activity.minutes + 1;
                activity.seconds = activity.seconds % 60;
            }
            if (activity.minutes >= 60) {
                activity.hours = activity.hours + 1;
                activity.minutes = activity.minutes % 60;
            }
            activity.timerText.setText(
                    new StringBuilder(String.valueOf(activity.formatTimePart(activity.hours))).append(":").append(activity.formatTimePart(
                            activity.minutes)).append(":").append(activity.formatTimePart(activity.seconds)).toString());
        }
    }
}

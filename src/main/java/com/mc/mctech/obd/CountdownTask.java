/*
 * Timer tick that, while the add-car screen's isRunning flag is set, lowers its secondsLeft by one
 * and posts the new value to its handler as message what 1.
 */
package com.mc.mctech.obd;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask
{
    final AddCarinfoActivity activity;

    CountdownTask(AddCarinfoActivity addcarinfo)
    {
        super();
        this.activity = addcarinfo;
    }

    public void run()
    {
        if (this.activity.isRunning) {
          Message message = new Message();
          message.what = 1;
          this.activity.secondsLeft--;
          message.obj = Integer.valueOf(this.activity.secondsLeft);
          this.activity.handler.sendMessage(message);
       }
    }
}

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
          Message localMessage = new Message();
          localMessage.what = 1;
          AddCarinfoActivity localAddCarinfoActivity = this.activity;
          localAddCarinfoActivity.secondsLeft = (-1 + localAddCarinfoActivity.secondsLeft);
          localMessage.obj = Integer.valueOf(this.activity.secondsLeft);
          this.activity.handler.sendMessage(localMessage);
       }
    }
}

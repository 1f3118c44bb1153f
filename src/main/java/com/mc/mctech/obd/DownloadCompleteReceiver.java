package com.mc.mctech.obd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

class DownloadCompleteReceiver extends BroadcastReceiver {
    WelcomeActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.intent.action.DOWNLOAD_COMPLETE")) {
            long l = intent.getLongExtra("extra_download_id", -1L);
            new File((new StringBuilder(String.valueOf(Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS)))).append("/").append("chelianwuxian.apk").toString());
            "chelianwuxian.apk".endsWith(".apk");
            Toast.makeText(activity, (new StringBuilder("\u7F16\u53F7:")).append(l).append("\u7684\u4E0B\u8F7D\u4EFB\u52A1\u5DF2\u7ECF\u5B8C\u6210.").toString(), 0).show();
        } else
        if (intent.getAction().equals("android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED"))
            Toast.makeText(activity, "\u522B\u778E\u70B9\uFF01\uFF01\uFF01", 0).show();
    }
}

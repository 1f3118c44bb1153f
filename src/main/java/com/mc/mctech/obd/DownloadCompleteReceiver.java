/*
 * Broadcast receiver for DownloadManager events that shows a short toast through the referenced
 * activity. On completion the toast carries the finished download's id; when the user taps the
 * download notification it shows a fixed message.
 */
package com.mc.mctech.obd;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class DownloadCompleteReceiver extends BroadcastReceiver {
    WelcomeActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            // The id falls back to -1 when the intent has no id extra.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
            Toast.makeText(activity, (new StringBuilder("\u7F16\u53F7:")).append(downloadId).append("\u7684\u4E0B\u8F7D\u4EFB\u52A1\u5DF2\u7ECF\u5B8C\u6210.").toString(), Toast.LENGTH_SHORT).show();
        } else
        if (intent.getAction().equals(DownloadManager.ACTION_NOTIFICATION_CLICKED))
            Toast.makeText(activity, "\u522B\u778E\u70B9\uFF01\uFF01\uFF01", Toast.LENGTH_SHORT).show();
    }
}

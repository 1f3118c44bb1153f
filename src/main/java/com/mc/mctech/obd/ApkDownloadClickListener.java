/*
 * Dialog button handler that downloads an installation package from the URL given at construction,
 * using the system DownloadManager. It stores the returned id on the welcome activity so later
 * code can match it. If a file with the same fixed name already sits in the public Downloads
 * directory, nothing is enqueued and a short toast appears instead.
 */
package com.mc.mctech.obd;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

class ApkDownloadClickListener implements android.content.DialogInterface.OnClickListener {
    final WelcomeActivity activity;
    private final String url;

    ApkDownloadClickListener(WelcomeActivity welcomeactivity, String s) {
        activity = welcomeactivity;
        url = s;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Wi-Fi only, with roaming also disallowed below, so the download waits instead of using
        // mobile data.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle("\u4E0B\u8F7D");
        request.setDescription("\u8F66\u8054\u65E0\u9650\u6B63\u5728\u4E0B\u8F7D");
        request.setAllowedOverRoaming(false);
        request.setDestinationInExternalFilesDir(activity, android.os.Environment.DIRECTORY_DOWNLOADS, "chelianwuxian.apk");
        File file = new File((new StringBuilder(String.valueOf(Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS)))).append("/").append("chelianwuxian.apk").toString());
        if (file.exists()) {
            Toast.makeText(activity, "\u5DF2\u6709\u5B89\u88C5\u5305", Toast.LENGTH_SHORT).show();
        } else {
            activity.downloadId = activity.downloadManager.enqueue(request);
        }
    }
}

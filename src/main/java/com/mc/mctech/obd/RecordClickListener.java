/*
 * Toggles camera recording on the navigator activity when clicked, but only while external storage
 * is mounted; otherwise it shows a short toast and leaves recording as it is.
 */
package com.mc.mctech.obd;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

class RecordClickListener implements View.OnClickListener {
    final BNavigatorActivity activity;

    RecordClickListener(BNavigatorActivity navigatorActivity) {
        activity = navigatorActivity;
    }

    public void onClick(View view) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            activity.toggleRecordCamera();
            return;
        }
        Toast.makeText(activity, "并没有存储位置哦", Toast.LENGTH_SHORT).show();
    }
}

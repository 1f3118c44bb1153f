package com.mc.mctech.obd;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

class SaveClickListener implements View.OnClickListener {
    final BNavigatorActivity activity;

    SaveClickListener(BNavigatorActivity navigatorActivity) {
        activity = navigatorActivity;
    }

    public void onClick(View view) {
        if (Environment.getExternalStorageState().equals("mounted")) {
            activity.saveToStorage();
            return;
        }
        Toast.makeText(activity, "并没有存储位置哦", 0).show();
    }
}

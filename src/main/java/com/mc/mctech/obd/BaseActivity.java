package com.mc.mctech.obd;

import android.app.Activity;

public class BaseActivity extends Activity {
}

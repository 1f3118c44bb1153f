package com.mc.mctech.obd.fragment;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}

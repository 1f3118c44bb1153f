/*
 * Closes the navigator activity when route guidance ends and ignores other navigation actions.
 */
package com.mc.mctech.obd;

import com.baidu.navisdk.adapter.BNRouteGuideManager.OnNavigationListener;

class NavigationEndListener implements OnNavigationListener {
    final BNavigatorActivity activity;

    NavigationEndListener(BNavigatorActivity navigatorActivity) {
        activity = navigatorActivity;
    }

    /**
     * Other navigation actions have no effect here.
     */
    public void notifyOtherAction(int actionType, int arg1, int arg2, Object obj) {

    }

    public void onNaviGuideEnd() {
        activity.finish();
    }
}

package com.alipay.android.launcher.tabbar;

import android.app.Activity;

/**
 * The launcher's tab bar as the launcher hands it out: whether it is shown and the activity that
 * holds it.
 */
public interface TabbarController {

    boolean isTabDisplay();

    Activity getActivity();
}

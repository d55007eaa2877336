package com.alipay.android.launcher.core;

import android.app.Activity;
import android.view.View;

import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;

/**
 * A part of a widget group's page (the home view, an asset card …): it is given its contexts and
 * its application, shows its view, refreshes and is destroyed with the group.
 */
public interface IWidget {

    void setContext(Activity activity);

    void setContext(MicroApplicationContext context);

    void setActivityApplication(ActivityApplication application);

    View getView();

    void onRefresh();

    void destroy();
}

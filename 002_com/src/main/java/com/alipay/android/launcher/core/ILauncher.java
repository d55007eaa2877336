package com.alipay.android.launcher.core;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

/**
 * The launcher's screen as its activity and the activity's agent see it: the activity hands on its
 * events, and the agent asks it to prepare before the activity shows it.
 */
public interface ILauncher {

    void setActivityAgent(Object activityAgent);

    void onNewIntent(Intent intent);

    void onWindowFocusChanged(boolean hasFocus);

    void onUserInteraction();

    boolean onBackPressed();

    boolean onKeyDown(int keyCode, KeyEvent event);

    void preLoad(Activity activity);

    void preLoadView(Activity activity);
}

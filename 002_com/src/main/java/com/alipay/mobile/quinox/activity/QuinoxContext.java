package com.alipay.mobile.quinox.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.alipay.mobile.quinox.LauncherApplication;

/**
 * Base context given to an activity: the activity's own base context, with the class loader of
 * the activity's bundle and the application's (bundle) resources.
 */
public class QuinoxContext extends ContextWrapper {
    private final Activity mActivity;
    private final LauncherApplication mLauncherApplication;
    private final ClassLoader mClassLoader;
    private final String mActivityClassName;

    public QuinoxContext(Activity activity, Context base, LauncherApplication launcherApplication, ClassLoader classLoader, String activityClassName) {
        super(base);
        this.mActivity = activity;
        this.mLauncherApplication = launcherApplication;
        this.mClassLoader = classLoader;
        this.mActivityClassName = activityClassName;
    }

    @Override
    public ClassLoader getClassLoader() {
        return this.mClassLoader != null ? this.mClassLoader : super.getClassLoader();
    }

    @Override
    public Resources getResources() {
        return this.mLauncherApplication.getResources();
    }
}

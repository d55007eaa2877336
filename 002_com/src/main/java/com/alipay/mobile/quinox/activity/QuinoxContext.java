package com.alipay.mobile.quinox.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.LayoutInflater;

import com.alipay.mobile.quinox.LauncherApplication;
import com.alipay.mobile.quinox.bundle.Bundle;
import com.alipay.mobile.quinox.bundle.BundleManager;
import com.alipay.mobile.quinox.resources.BundleResourceProvider;

/**
 * Base context given to an activity: the activity's own base context, with the class loader of
 * the activity's bundle and that bundle's resources (with its dependencies and the host's); an
 * activity of no bundle with resources gets the application's.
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
        BundleManager bundleManager = (BundleManager) this.mLauncherApplication.getBundleManager();
        Bundle bundle = bundleManager == null ? null : bundleManager.getBundleByKey(this.mActivityClassName);
        if (bundle != null && bundle.containRes()) {
            return ((BundleResourceProvider) this.mLauncherApplication.getResourcesManager()).getBundleResources(bundle);
        }
        return this.mLauncherApplication.getResources();
    }

    /**
     * The layout inflater of the activity, as an activity's own base context gives: layouts
     * inflated through this context read the activity's (bundle) resources.
     */
    @Override
    public Object getSystemService(String name) {
        if (Context.LAYOUT_INFLATER_SERVICE.equals(name) && this.mActivity != null) {
            return LayoutInflater.from(getBaseContext()).cloneInContext(this.mActivity);
        }
        return super.getSystemService(name);
    }
}

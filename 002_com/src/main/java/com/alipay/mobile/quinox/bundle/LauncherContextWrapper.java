/*
 * A context for the toast that takes its package name, resources and system services from the
 * launcher application, with resources coming from its old resources.
 */
package com.alipay.mobile.quinox.bundle;

import android.content.ContextWrapper;
import android.content.res.Resources;

import com.alipay.mobile.quinox.LauncherApplication;

final class LauncherContextWrapper extends ContextWrapper {
    final LauncherApplication application;

    public LauncherContextWrapper(LauncherApplication launcherApplication) {
        // The base context is null, so only the three methods overridden here are backed by the
        // application.
        super(null);
        this.application = launcherApplication;
    }

    @Override
    public final String getPackageName() {
        return this.application.getPackageName();
    }

    @Override
    public final Resources getResources() {
        return this.application.getOldResources();
    }

    @Override
    public final Object getSystemService(String str) {
        return this.application.getSystemService(str);
    }
}

package com.alipay.android.launcher;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.application.LauncherApplicationWrapper;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.bundle.Bundle;
import com.alipay.mobile.quinox.bundle.BundleManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 后台检查bundle: while the app is in the background, goes once through the bundles the bundle
 * manager knows and logs those whose file is gone (the bundle manager's "absent bundle").
 * stop() ends a pass that is still running.
 */
public class BundleChecker {
    private static final String TAG = "BundleChecker";

    private final AtomicBoolean running = new AtomicBoolean(false);

    public void start() {
        if (!running.compareAndSet(false, true)) {
            return;
        }
        AsyncTaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    check();
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().warn(TAG, e);
                } finally {
                    running.set(false);
                }
            }
        }, TAG);
    }

    public void stop() {
        running.set(false);
    }

    private void check() {
        BundleManager bundleManager = LauncherApplicationWrapper.getInstance().getBundleManager();
        if (bundleManager == null) {
            return;
        }
        Collection bundles = new ArrayList(bundleManager.getAllBundles());
        for (Object item : bundles) {
            if (!running.get()) {
                LoggerFactory.getTraceLogger().info(TAG, "check stopped");
                return;
            }
            Bundle bundle = (Bundle) item;
            String location = bundle.getLocation();
            if (location == null || !new File(location).exists()) {
                LoggerFactory.getTraceLogger().warn(TAG, "absent bundle: " + bundle.getName() + ", location: " + location);
            }
        }
        LoggerFactory.getTraceLogger().info(TAG, "checked " + bundles.size() + " bundles");
    }
}

/*
 * Acts as the micro application that the tiny engine launches, and decides at create time which
 * real application to delegate to. onCreate asks the tiny service for an application. A config
 * rule, a bundle flag, a missing bundle or a missing service forces fallback instead, which starts
 * H5 tracking and creates the H5 container application. The chosen object is driven by reflection:
 * setAppId, attachContext and create first, then start, restart, stop and destroy from the
 * lifecycle callbacks. Failures are reported to LogMonitor rather than thrown.
 */
package com.alipay.tinybootloader;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseApi;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.quinox.utils.ReflectUtil;

public class TinyBootloadApplication extends ActivityApplication {

    /**
     * Found only when the tiny bundle is present; it stays null on the earlier fallback paths.
     */
    Object tinyService = null;
    /**
     * The delegate that lifecycle calls forward to; when null, onStart and onRestart finish this
     * app, and onStop and onDestroy return.
     */
    Object tinyApplication;
    /**
     * Once true it stays true: later checks are skipped and the H5 application is created instead.
     */
    boolean needFallback= false;

    /**
     * Destroys this application with an empty bundle; used when there is no delegate to start or
     * restart.
     */
    void finish() {
        LoggerFactory.getTraceLogger().info(Const.TAG, "TinyBootloadApplication finish");
        Bundle bundle = new Bundle();
        destroy(bundle);
    }

    @Override
    public String getEntryClassName() {
        // No entry class is declared; the delegate created in onCreate does the real work.
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        LoggerFactory.getTraceLogger().info(Const.TAG, "TinyBootloadApplication onCreate");

        // Config is synced first so that the force-fallback check below reads current values.
        TinyConfig.syncConfig();

        LogMonitor.reportBegin(getAppId());
        try {
        	if (TinyConfig.needForceFallbackToH5(getAppId())) {
                LoggerFactory.getTraceLogger().warn(Const.TAG, "need force fallback!");
                needFallback = true;
                LogMonitor.reportEnd(getAppId(), LogMonitor.EVENT_FALLBACK, LogMonitor.ERROR_CODE_FORCE_FALLBACK, "need force fallback!");
            }
        	
        	if (!needFallback) {
                if (bundle != null) {
                    // Callers can request fallback with this boolean extra; unlike the other
                    // fallback reasons, it is only logged, not reported.
                    if (bundle.getBoolean("KEY_TINY_NATIVE_FORCE_FALLBACK_TO_H5", false)) {
                    	needFallback = true;
                        LoggerFactory.getTraceLogger().warn(Const.TAG, "check bundle and needFallback");
                    }
                }
            }
        	
            if (!needFallback) {
            	Application context = getMicroApplicationContext().getApplicationContext();
            	// A missing bundle triggers requireBundle and an immediate fallback for this
            	// launch; for example, a launch without the bundle reports ERROR_CODE_TINY_SERVICE
            	// and opens H5.
            	if (DynamicReleaseApi.getInstance(context).isBundleExist(Const.TINY_BUNDLE)) {
                    tinyService = getMicroApplicationContext().findServiceByInterface(Const.TINY_SERVICE);
                	if (tinyService == null) {
                		LoggerFactory.getTraceLogger().error(Const.TAG, "bundle already exist, but TinyService is still null!");
                		needFallback = true;
                        LogMonitor.reportEnd(getAppId(), LogMonitor.EVENT_FALLBACK, LogMonitor.ERROR_CODE_FIND_SERVICE_FAIL, "bundle already exist, but TinyService is still null!");
                	}
                } else {
                	DynamicReleaseApi.getInstance(context).requireBundle(Const.TINY_BUNDLE, null);
                	LoggerFactory.getTraceLogger().warn(Const.TAG, "bundle not exist, service is null and fallback! need to require bundle");
                	needFallback = true;
                    LogMonitor.reportEnd(getAppId(), LogMonitor.EVENT_FALLBACK, LogMonitor.ERROR_CODE_TINY_SERVICE, "bundle not exist, service is null and fallback! need to require bundle");
                }
            }

            if (!needFallback) {
	            if (tinyService != null) {
	                // createApplication is a no-arg method found by name on the service's runtime
	                // class; a null result also leads to the H5 path below.
	                tinyApplication = ReflectUtil.invokeMethod(tinyService.getClass(), tinyService, "createApplication", new Class[] {}, new Object[] {});
	            }
            }

            // Covers both explicit fallback and a tiny service that returned no application.
            if (needFallback || tinyApplication == null) {
                H5Util.beginTrackH5(getAppId());
                // Loaded by name and built with its no-arg constructor; if that fails, the
                // throwable is caught below and tinyApplication stays null.
                tinyApplication = Class.forName("com.alipay.mobile.nebulacore.wallet.H5Application").newInstance();
            }

            if (tinyApplication != null) {
            	LoggerFactory.getTraceLogger().warn(Const.TAG, "TinyApplication is " + tinyApplication.getClass().getName());
	            // The app id and context are set before create receives the launch bundle.
	            ReflectUtil.invokeMethod(tinyApplication.getClass(), tinyApplication, "setAppId", new Class[]{String.class}, new Object[]{getAppId()});
	            ReflectUtil.invokeMethod(tinyApplication.getClass(), tinyApplication, "attachContext", new Class[]{MicroApplicationContext.class}, new Object[]{getMicroApplicationContext()});
	            ReflectUtil.invokeMethod(tinyApplication.getClass(), tinyApplication, "create", new Class[]{Bundle.class}, new Object[]{bundle});
            }else{
            	LoggerFactory.getTraceLogger().warn(Const.TAG, "app is null and fallback!");
                LogMonitor.reportEnd(getAppId(), LogMonitor.EVENT_FALLBACK, LogMonitor.ERROR_CODE_TINY_APPLICATION, "app is null and fallback!");
            }
        } catch (Throwable e) {
            // A throwable from any step above, including reflection failures, is reported as a
            // runtime exception; a delegate already assigned is kept.
            LogMonitor.reportEnd(getAppId(), LogMonitor.EVENT_RUNTIME_EXCEPTION,LogMonitor.ERROR_CODE_EXCEPTION, "runtime exception :" + e.getMessage());
            LoggerFactory.getTraceLogger().warn(Const.TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        LoggerFactory.getTraceLogger().info(Const.TAG, "TinyBootloadApplication onDestroy");
        // Without a delegate there is nothing to destroy.
        if (tinyApplication == null) {
        	LoggerFactory.getTraceLogger().info(Const.TAG, "TinyBootloadApplication onDestroy return");
        	return;
        }
        try {
            ReflectUtil.invokeMethod(tinyApplication.getClass(), tinyApplication, "destroy", new Class[]{Bundle.class}, new Object[]{bundle});
        } catch (Throwable e) {
            LogMonitor.reportEnd(getAppId(), LogMonitor.EVENT_RUNTIME_EXCEPTION,LogMonitor.ERROR_CODE_EXCEPTION, "runtime exception :" + e.getMessage());
        }
    }

    @Override
    protected void onRestart(Bundle bundle) {
        LoggerFactory.getTraceLogger().info(Const.TAG, "TinyBootloadApplication onRestart");
        // A null delegate means onCreate produced nothing, so this application destroys itself.
        if (tinyApplication == null) {
            finish();
            return;
        }
        try {
            ReflectUtil.invokeMethod(tinyApplication.getClass(), tinyApplication, "restart", new Class[]{Bundle.class}, new Object[]{bundle});
        } catch (Throwable e) {
            LogMonitor.reportEnd(getAppId(), LogMonitor.EVENT_RUNTIME_EXCEPTION,LogMonitor.ERROR_CODE_EXCEPTION, "runtime exception :" + e.getMessage());
        }
    }

    @Override
    protected void onStart() {
        LoggerFactory.getTraceLogger().info(Const.TAG, "TinyBootloadApplication onStart");
        if (tinyApplication == null) {
            finish();
            return;
        }
        try {
            // start and stop take no arguments, while restart and destroy pass the bundle through;
            // each failure is reported, not rethrown.
            ReflectUtil.invokeMethod(tinyApplication.getClass(), tinyApplication, "start", new Class[] {}, new Object[] {});
        } catch (Throwable e) {
            LogMonitor.reportEnd(getAppId(), LogMonitor.EVENT_RUNTIME_EXCEPTION,LogMonitor.ERROR_CODE_EXCEPTION, "runtime exception :" + e.getMessage());
        }
    }

    @Override
    protected void onStop() {
        LoggerFactory.getTraceLogger().info(Const.TAG, "TinyBootloadApplication onStop");
        if (tinyApplication == null) {
        	LoggerFactory.getTraceLogger().info(Const.TAG, "TinyBootloadApplication onStop return");
        	return;
        }
        try {
            ReflectUtil.invokeMethod(tinyApplication.getClass(), tinyApplication, "stop", new Class[] {}, new Object[] {});
        } catch (Throwable e) {
            LogMonitor.reportEnd(getAppId(), LogMonitor.EVENT_RUNTIME_EXCEPTION,LogMonitor.ERROR_CODE_EXCEPTION, "runtime exception :" + e.getMessage());
        }
    }
}

/*
 * Opens a native page inside a micro app named by the route URI: the host is the app id and the
 * path, with its slashes stripped, is an activity class name or an intent action. The app must be
 * installed, and the launch parent is that app if it is running, or else the top running app. The
 * class is loaded through the app's own class loader and started normally or for result, from the
 * given context when one was passed or through the micro application context. If the class cannot
 * be loaded, the path is used as an intent action; with no path, the app itself is started.
 */
package com.lorrezo.android.abintellegince.dispatch.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ApplicationDescription;
import com.alipay.mobile.framework.app.MicroApplication;
import com.lorrezo.android.abintellegince.model.PageDispathContext;
import com.lorrezo.android.abintellegince.utillhelp.PageRouterLogUtil;

public class NativePageDispatcher extends AbstractDispatcherProcessor {

    /**
     * When set, activities start from this context; the for-result branch casts it to Activity, so
     * it must be an Activity when startPageForResult is requested.
     */
    protected Context mCurrenntAppContext = null;

    public NativePageDispatcher() {
    }

    public NativePageDispatcher(Context appContext) {
        this.mCurrenntAppContext = appContext;
    }

    @Override
    protected int doProcess(PageDispathContext pageDispathContext) {
        int doResult = 404;
        Uri uri = pageDispathContext.url;
        String appId = uri.getHost(); // android native page host is appid
        if (StringUtils.isEmpty(appId)) {
            return doResult;
        }

        ApplicationDescription applicationDescription = LauncherApplicationAgent.getInstance().getMicroApplicationContext().findDescriptionByAppId(appId); // is installed?
        MicroApplication topRunningApp = LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp();
        MicroApplication microApplication = LauncherApplicationAgent.getInstance().getMicroApplicationContext().findAppById(appId);
        // A running instance of the target app is preferred over whatever app is on top as the
        // launch parent.
        if (microApplication != null) {
            topRunningApp = microApplication;
        }
        if (applicationDescription == null || topRunningApp == null) {
            return doResult;
        }

        // For example, the path "/com.x.MainActivity/" becomes "com.x.MainActivity".
        String className = StringUtils.stripEnd(StringUtils.stripStart(uri.getPath(), "/"), "/");
        if (!StringUtils.isEmpty(className)) {
            try {
                // The app's own class loader is needed because its classes may not be visible to
                // this loader.
                Class<?> cls = applicationDescription.getClassLoader().loadClass(className);
                Intent intent = new Intent();
                intent.setClass(LauncherApplicationAgent.getInstance().getApplicationContext(), cls);
                // Assumes params is non-null; no empty Bundle is substituted here.
                intent.putExtras(pageDispathContext.params);
                intent.putExtra("app_id", appId);
                // The request code defaults to 0 when the params do not supply one.
                if (pageDispathContext.params.getBoolean("startPageForResult", false)) {
                    if (mCurrenntAppContext != null) {
                        ((Activity) mCurrenntAppContext).startActivityForResult(intent, pageDispathContext.params.getInt("startPageForResultRequestCode", 0));
                    } else {
                        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startActivityForResult(topRunningApp, intent, pageDispathContext.params.getInt("startPageForResultRequestCode", 0));
                    }
                } else {
                    if (mCurrenntAppContext != null) {
                        mCurrenntAppContext.startActivity(intent);
                    } else {
                        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startActivity(topRunningApp, intent);
                    }
                }
                doResult = 200;
            } catch (ClassNotFoundException e) {
                try {
                    // The path is retried as an intent action; this start carries no app_id extra
                    // and never asks for a result, even when startPageForResult is set.
                    Intent intent = new Intent();
                    intent.setAction(className);
                    intent.putExtras(pageDispathContext.params);
                    if (mCurrenntAppContext != null) {
                        mCurrenntAppContext.startActivity(intent);
                    } else {
                        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startActivity(topRunningApp, intent);
                    }
                    doResult = 200;
                } catch (Exception e2) {
                    PageRouterLogUtil.info("NativePageDispatcher", "jump wrong");
                }
            }
        } else {
            try {
                // Starts the target app with the parent app id, the target app id and the params
                // when there is no class path.
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(topRunningApp.getAppId(), appId, pageDispathContext.params);
                doResult = 200;
            } catch (Throwable t) {
                PageRouterLogUtil.info("NativePageDispatcher", "startApp error: " + t);
            }
        }

        return doResult;
    }

    @Override
    public String toString() {
        return "NativePageDispatcher";
    }


}

package com.alipay.mobile.framework;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.app.ApplicationDescription;
import com.alipay.mobile.framework.app.IApplicationEngine;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.loading.LoadingPageManager;
import com.alipay.mobile.framework.permission.RequestPermissionsResultCallback;
import com.alipay.mobile.framework.pipeline.Pipeline;
import com.alipay.mobile.framework.service.MicroService;

import java.lang.ref.WeakReference;

/**
 * The framework context: it registers services by interface name and hands them out, starts and
 * finishes apps and their activities, and keeps the top activity.
 */
public interface MicroApplicationContext {
    void attachContext(Application application);

    Application getApplicationContext();

    boolean registerService(String interfaceName, Object service);

    Object unregisterService(String interfaceName);

    <T> T findServiceByInterface(String interfaceName);

    <T> T getExtServiceByInterface(String interfaceName);

    void loadServices();

    Pipeline getPipelineByName(String name);

    void onDestroyContent(MicroService service);

    void onDestroyContent(MicroApplication app);

    void registerApplicationEngine(String engineType, IApplicationEngine engine);

    LoadingPageManager getLoadingPageManager();

    ApplicationDescription findDescriptionByAppId(String appId);

    MicroApplication findAppById(String appId);

    MicroApplication findTopRunningApp();

    ActivityApplication getTopApplication();

    void startApp(String sourceAppId, String targetAppId, Bundle params) throws AppLoadException;

    void startApp(String sourceAppId, String targetAppId, Bundle params, Activity fromActivity) throws AppLoadException;

    void startEntryApp(Bundle params);

    void finishApp(String sourceAppId, String targetAppId, Bundle params);

    void clearTopApps();

    void clearState();

    void exit();

    void startActivity(MicroApplication app, Intent intent);

    void startActivity(MicroApplication app, String className);

    void startActivityForResult(MicroApplication app, Intent intent, int requestCode);

    void startExtActivity(MicroApplication app, Intent intent);

    void startExtActivityForResult(MicroApplication app, Intent intent, int requestCode);

    void setStartActivityContext(Context context);

    WeakReference<Activity> getTopActivity();

    void updateActivity(Activity activity);

    void onActivityDestroyed(Activity activity);

    int getActiveActivityCount();

    void background(Activity activity);

    void loadBundle(String bundleName);

    void unregisterReceiver(BroadcastReceiver receiver);

    void registerExceptionHandlerAgent(LauncherApplicationAgent.ExceptionHandlerAgent agent);

    boolean handleUncaughtException(Thread thread, Throwable throwable);

    void requestPermissions(Activity activity, String[] permissions, int requestCode, RequestPermissionsResultCallback callback);

    void Toast(String msg, int period);

    void Alert(String title, String msg, String positive, DialogInterface.OnClickListener positiveListener,
               String negative, DialogInterface.OnClickListener negativeListener);

    void showProgressDialog(String msg);

    void showProgressDialog(String msg, boolean cancelable, DialogInterface.OnCancelListener cancelListener);

    void dismissProgressDialog();
}

package com.alipay.mobile.core.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import com.alipay.mobile.core.pipeline.impl.PipelineManager;
import com.alipay.mobile.framework.BundleContext;
import com.alipay.mobile.framework.DescriptionManager;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.app.ApplicationDescription;
import com.alipay.mobile.framework.app.IApplicationEngine;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.fragment.FragmentApplication;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.framework.loading.LoadingPageManager;
import com.alipay.mobile.framework.permission.RequestPermissionsResultCallback;
import com.alipay.mobile.framework.pipeline.Pipeline;
import com.alipay.mobile.framework.service.MicroService;
import com.alipay.mobile.framework.service.ServiceDescription;
import com.alipay.mobile.framework.service.ext.openplatform.AppInstallerTypeEnum;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The framework context. Services are kept by interface name; one not yet created is built from
 * its ServiceDescription on first lookup. Running apps are kept in a stack, topmost last.
 */
public class MicroApplicationContextImpl implements MicroApplicationContext {
    private static final String TAG = "MicroApplicationContext";
    /** Extra of an activity's intent: the id of the app that started it. */
    public static final String KEY_APP_ID = "app_id";

    private Application mApplication;
    private final Map<String, Object> mServices = new ConcurrentHashMap<String, Object>();
    private final Map<String, IApplicationEngine> mEngines = new HashMap<String, IApplicationEngine>();
    private final List<MicroApplication> mApps = new ArrayList<MicroApplication>();
    private final List<LauncherApplicationAgent.ExceptionHandlerAgent> mExceptionHandlerAgents =
            new ArrayList<LauncherApplicationAgent.ExceptionHandlerAgent>();
    private WeakReference<Activity> mTopActivity = new WeakReference<Activity>(null);
    private WeakReference<Context> mStartActivityContext;
    private final List<WeakReference<Activity>> mActivities = new ArrayList<WeakReference<Activity>>();
    private ProgressDialog mProgressDialog;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final LoadingPageManager mLoadingPageManager = new LoadingPageManager();
    private final PipelineManager mPipelineManager = new PipelineManager();

    @Override
    public void attachContext(Application application) {
        this.mApplication = application;
    }

    @Override
    public Application getApplicationContext() {
        return mApplication;
    }

    // ---- services

    @Override
    public boolean registerService(String interfaceName, Object service) {
        if (interfaceName == null || service == null) {
            return false;
        }
        if (service instanceof MicroService && ((MicroService) service).getMicroApplicationContext() == null) {
            ((MicroService) service).attachContext(this);
        }
        mServices.put(interfaceName, service);
        return true;
    }

    @Override
    public Object unregisterService(String interfaceName) {
        return interfaceName == null ? null : mServices.remove(interfaceName);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T findServiceByInterface(String interfaceName) {
        if (interfaceName == null) {
            return null;
        }
        Object service = mServices.get(interfaceName);
        if (service == null) {
            service = createService(DescriptionManager.getInstance().findServiceDescription(interfaceName));
        }
        return (T) service;
    }

    @Override
    public <T> T getExtServiceByInterface(String interfaceName) {
        return findServiceByInterface(interfaceName);
    }

    /**
     * Builds the described service, registers it under its interface name and creates it. A
     * second caller racing on the same service gets the instance registered first.
     */
    private synchronized Object createService(ServiceDescription description) {
        if (description == null) {
            return null;
        }
        Object existing = mServices.get(description.getInterfaceClass());
        if (existing != null) {
            return existing;
        }
        Object service;
        try {
            service = loadClass(description.getClassLoader(), description.getClassName()).newInstance();
        } catch (Throwable t) {
            Log.w(TAG, "create service failed: " + description, t);
            return null;
        }
        registerService(description.getInterfaceClass(), service);
        if (service instanceof MicroService) {
            ((MicroService) service).create(null);
        }
        return service;
    }

    /**
     * Creates every service whose description is not lazy.
     */
    @Override
    public void loadServices() {
        for (ServiceDescription description : DescriptionManager.getInstance().getServiceDescriptions()) {
            if (!description.isLazy()) {
                createService(description);
            }
        }
    }

    /**
     * The named startup pipeline, made on first use.
     */
    @Override
    public Pipeline getPipelineByName(String name) {
        return mPipelineManager.getPipelineByName(name);
    }

    @Override
    public void onDestroyContent(MicroService service) {
        for (Map.Entry<String, Object> entry : mServices.entrySet()) {
            if (entry.getValue() == service) {
                mServices.remove(entry.getKey());
            }
        }
    }

    // ---- apps

    @Override
    public void onDestroyContent(MicroApplication app) {
        synchronized (mApps) {
            mApps.remove(app);
        }
    }

    @Override
    public void registerApplicationEngine(String engineType, IApplicationEngine engine) {
        synchronized (mEngines) {
            mEngines.put(engineType, engine);
        }
    }

    @Override
    public LoadingPageManager getLoadingPageManager() {
        return mLoadingPageManager;
    }

    @Override
    public ApplicationDescription findDescriptionByAppId(String appId) {
        return DescriptionManager.getInstance().findApplicationDescription(appId);
    }

    @Override
    public MicroApplication findAppById(String appId) {
        synchronized (mApps) {
            for (int i = mApps.size() - 1; i >= 0; i--) {
                MicroApplication app = mApps.get(i);
                if (appId != null && appId.equals(app.getAppId())) {
                    return app;
                }
            }
        }
        return null;
    }

    @Override
    public MicroApplication findTopRunningApp() {
        synchronized (mApps) {
            return mApps.isEmpty() ? null : mApps.get(mApps.size() - 1);
        }
    }

    /**
     * The topmost running app that has activities.
     */
    @Override
    public ActivityApplication getTopApplication() {
        synchronized (mApps) {
            for (int i = mApps.size() - 1; i >= 0; i--) {
                if (mApps.get(i) instanceof ActivityApplication) {
                    return (ActivityApplication) mApps.get(i);
                }
            }
        }
        return null;
    }

    @Override
    public void startApp(String sourceAppId, String targetAppId, Bundle params) throws AppLoadException {
        doStartApp(sourceAppId, targetAppId, params);
    }

    @Override
    public void startApp(String sourceAppId, String targetAppId, Bundle params, Activity fromActivity)
            throws AppLoadException {
        if (fromActivity != null) {
            setStartActivityContext(fromActivity);
        }
        doStartApp(sourceAppId, targetAppId, params);
    }

    /**
     * A running app that can restart is moved to the top and restarted; otherwise it is
     * destroyed and a new one is created from its description, by its engine if it names one.
     */
    public void doStartApp(String sourceAppId, String targetAppId, Bundle params) throws AppLoadException {
        MicroApplication running = findAppById(targetAppId);
        if (running != null) {
            if (running.canRestart(params)) {
                synchronized (mApps) {
                    mApps.remove(running);
                    mApps.add(running);
                }
                running.setSourceId(sourceAppId);
                running.restart(params);
                return;
            }
            running.destroy(null);
        }
        ApplicationDescription description = findDescriptionByAppId(targetAppId);
        if (description == null && launchThroughAppManager(targetAppId, params)) {
            return;
        }
        if (description == null) {
            throw new AppLoadException("App not found: " + targetAppId);
        }
        MicroApplication app = createApplication(description);
        // A fragment app shows its fragments in the activity that starts it.
        Context host = mStartActivityContext == null ? null : mStartActivityContext.get();
        if (app instanceof FragmentApplication && host instanceof FragmentActivity) {
            ((FragmentApplication) app).mHostActivity = (FragmentActivity) host;
        }
        app.attachContext(this);
        app.setAppId(targetAppId);
        app.setSourceId(sourceAppId);
        synchronized (mApps) {
            mApps.add(app);
        }
        app.create(params);
        app.start();
    }

    /**
     * An H5, HCF or tiny app of the open platform's app list that the framework does not know yet is
     * handed to the app manager, which puts it into the framework and then launches it.
     */
    private boolean launchThroughAppManager(String appId, Bundle params) {
        AppManageService apps = findServiceByInterface(AppManageService.class.getName());
        App app = apps == null ? null : apps.getAppById(appId);
        AppInstallerTypeEnum type = app == null ? null : app.getInstallerType();
        if (type != AppInstallerTypeEnum.H5App && type != AppInstallerTypeEnum.HCFApp && type != AppInstallerTypeEnum.tinyApp) {
            return false;
        }
        apps.authAndLaunch(appId, null, false, params);
        return true;
    }

    private MicroApplication createApplication(ApplicationDescription description) throws AppLoadException {
        String engineType = description.getEngineType();
        if (engineType != null) {
            IApplicationEngine engine;
            synchronized (mEngines) {
                engine = mEngines.get(engineType);
            }
            if (engine == null) {
                throw new AppLoadException("No engine of type " + engineType + " for " + description.getAppId());
            }
            return engine.createApplication();
        }
        try {
            return (MicroApplication) loadClass(description.getClassLoader(), description.getClassName()).newInstance();
        } catch (Throwable t) {
            throw new AppLoadException("Can't create app " + description.getAppId(), t);
        }
    }

    private Class<?> loadClass(ClassLoader classLoader, String className) throws ClassNotFoundException {
        ClassLoader loader = classLoader != null ? classLoader : MicroApplicationContextImpl.class.getClassLoader();
        return loader.loadClass(className);
    }

    /**
     * Starts the app that the MetaInfo marked as entry.
     */
    @Override
    public void startEntryApp(Bundle params) {
        String entry = DescriptionManager.getInstance().getEntry();
        ApplicationDescription description = DescriptionManager.getInstance().findApplicationDescriptionByName(entry);
        if (description == null) {
            description = DescriptionManager.getInstance().findApplicationDescription(entry);
        }
        if (description == null) {
            throw new AppLoadException("No entry app: " + entry);
        }
        startApp(null, description.getAppId(), params);
    }

    @Override
    public void finishApp(String sourceAppId, String targetAppId, Bundle params) {
        MicroApplication app = findAppById(targetAppId);
        if (app != null) {
            app.destroy(params);
        }
    }

    /**
     * Destroys every running app above the bottom one.
     */
    @Override
    public void clearTopApps() {
        List<MicroApplication> tops;
        synchronized (mApps) {
            tops = mApps.size() > 1 ? new ArrayList<MicroApplication>(mApps.subList(1, mApps.size()))
                    : new ArrayList<MicroApplication>();
        }
        for (int i = tops.size() - 1; i >= 0; i--) {
            tops.get(i).destroy(null);
        }
    }

    /**
     * Forgets the running apps and the top activity without destroying anything.
     */
    @Override
    public void clearState() {
        synchronized (mApps) {
            mApps.clear();
        }
        mTopActivity = new WeakReference<Activity>(null);
    }

    /**
     * Destroys all running apps, topmost first, then the services.
     */
    @Override
    public void exit() {
        List<MicroApplication> apps;
        synchronized (mApps) {
            apps = new ArrayList<MicroApplication>(mApps);
        }
        for (int i = apps.size() - 1; i >= 0; i--) {
            apps.get(i).destroy(null);
        }
        for (Object service : new ArrayList<Object>(mServices.values())) {
            if (service instanceof MicroService) {
                ((MicroService) service).destroy(null);
            }
        }
        mServices.clear();
    }

    // ---- activities

    private Context takeStartContext() {
        Context context = mStartActivityContext == null ? null : mStartActivityContext.get();
        mStartActivityContext = null;
        if (context == null) {
            context = mTopActivity.get();
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            context = null;
        }
        return context;
    }

    private void doStartActivity(MicroApplication app, Intent intent, int requestCode, boolean bind) {
        if (bind && app != null) {
            intent.putExtra(KEY_APP_ID, app.getAppId());
            if (app instanceof ActivityApplication) {
                ((ActivityApplication) app).onActivityStarting();
            }
        }
        Context context = takeStartContext();
        if (context instanceof Activity) {
            if (requestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        }
    }

    @Override
    public void startActivity(MicroApplication app, Intent intent) {
        doStartActivity(app, intent, -1, true);
    }

    @Override
    public void startActivity(MicroApplication app, String className) {
        Intent intent = new Intent();
        intent.setClassName(mApplication, className);
        doStartActivity(app, intent, -1, true);
    }

    @Override
    public void startActivityForResult(MicroApplication app, Intent intent, int requestCode) {
        doStartActivity(app, intent, requestCode, true);
    }

    @Override
    public void startExtActivity(MicroApplication app, Intent intent) {
        doStartActivity(app, intent, -1, false);
    }

    @Override
    public void startExtActivityForResult(MicroApplication app, Intent intent, int requestCode) {
        doStartActivity(app, intent, requestCode, false);
    }

    /**
     * The next activity start goes out from this context instead of the top activity.
     */
    @Override
    public void setStartActivityContext(Context context) {
        mStartActivityContext = new WeakReference<Context>(context);
    }

    @Override
    public WeakReference<Activity> getTopActivity() {
        return mTopActivity;
    }

    /**
     * Called by an activity that comes to the front; it becomes the top activity.
     */
    @Override
    public void updateActivity(Activity activity) {
        synchronized (mActivities) {
            boolean known = false;
            for (int i = mActivities.size() - 1; i >= 0; i--) {
                Activity a = mActivities.get(i).get();
                if (a == null) {
                    mActivities.remove(i);
                } else if (a == activity) {
                    known = true;
                }
            }
            if (!known) {
                mActivities.add(new WeakReference<Activity>(activity));
            }
        }
        mTopActivity = new WeakReference<Activity>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (mActivities) {
            for (int i = mActivities.size() - 1; i >= 0; i--) {
                Activity a = mActivities.get(i).get();
                if (a == null || a == activity) {
                    mActivities.remove(i);
                }
            }
            if (mTopActivity.get() == activity) {
                Activity next = mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1).get();
                mTopActivity = new WeakReference<Activity>(next);
            }
        }
    }

    @Override
    public int getActiveActivityCount() {
        synchronized (mActivities) {
            int count = 0;
            for (WeakReference<Activity> ref : mActivities) {
                Activity a = ref.get();
                if (a != null && !a.isFinishing()) {
                    count++;
                }
            }
            return count;
        }
    }

    /**
     * Sends the task of the given activity, or of the top one, to the back.
     */
    @Override
    public void background(Activity activity) {
        Activity target = activity != null ? activity : mTopActivity.get();
        if (target != null) {
            target.moveTaskToBack(true);
        }
    }

    @Override
    public void loadBundle(String bundleName) {
        BundleContext bundleContext = LauncherApplicationAgent.getInstance().getBundleContext();
        if (bundleContext != null) {
            bundleContext.loadBundle(bundleName);
            DescriptionManager.getInstance().loadBundleMetaInfos(bundleContext, bundleName);
        }
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(mApplication).unregisterReceiver(receiver);
    }

    // ---- exceptions

    @Override
    public void registerExceptionHandlerAgent(LauncherApplicationAgent.ExceptionHandlerAgent agent) {
        synchronized (mExceptionHandlerAgents) {
            mExceptionHandlerAgents.add(agent);
        }
    }

    /**
     * True when one of the registered agents handled the throwable.
     */
    @Override
    public boolean handleUncaughtException(Thread thread, Throwable throwable) {
        List<LauncherApplicationAgent.ExceptionHandlerAgent> agents;
        synchronized (mExceptionHandlerAgents) {
            agents = new ArrayList<LauncherApplicationAgent.ExceptionHandlerAgent>(mExceptionHandlerAgents);
        }
        for (LauncherApplicationAgent.ExceptionHandlerAgent agent : agents) {
            try {
                if (agent.uncaughtException(thread, throwable)) {
                    return true;
                }
            } catch (Throwable t) {
                Log.w(TAG, "exception handler agent failed", t);
            }
        }
        return false;
    }

    // ---- UI on the top activity

    @Override
    public void requestPermissions(Activity activity, String[] permissions, int requestCode,
                                   RequestPermissionsResultCallback callback) {
        if (activity instanceof ActivityResponsable) {
            ((ActivityResponsable) activity).requestPermissions(permissions, requestCode, callback);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mMainHandler.post(r);
        }
    }

    @Override
    public void Toast(final String msg, final int period) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Activity top = mTopActivity.get();
                if (top instanceof ActivityResponsable) {
                    ((ActivityResponsable) top).toast(msg, period);
                } else {
                    Toast.makeText(mApplication, msg, period).show();
                }
            }
        });
    }

    @Override
    public void Alert(final String title, final String msg, final String positive,
                      final DialogInterface.OnClickListener positiveListener, final String negative,
                      final DialogInterface.OnClickListener negativeListener) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Activity top = mTopActivity.get();
                if (top == null || top.isFinishing()) {
                    return;
                }
                if (top instanceof ActivityResponsable) {
                    ((ActivityResponsable) top).alert(title, msg, positive, positiveListener, negative, negativeListener);
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(top).setTitle(title).setMessage(msg);
                if (positive != null) {
                    builder.setPositiveButton(positive, positiveListener);
                }
                if (negative != null) {
                    builder.setNegativeButton(negative, negativeListener);
                }
                builder.show();
            }
        });
    }

    @Override
    public void showProgressDialog(String msg) {
        showProgressDialog(msg, true, null);
    }

    @Override
    public void showProgressDialog(final String msg, final boolean cancelable,
                                   final DialogInterface.OnCancelListener cancelListener) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Activity top = mTopActivity.get();
                if (top == null || top.isFinishing()) {
                    return;
                }
                if (top instanceof ActivityResponsable) {
                    ((ActivityResponsable) top).showProgressDialog(msg, cancelable, cancelListener);
                    return;
                }
                dismissOwnProgressDialog();
                mProgressDialog = ProgressDialog.show(top, null, msg, true, cancelable, cancelListener);
            }
        });
    }

    @Override
    public void dismissProgressDialog() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Activity top = mTopActivity.get();
                if (top instanceof ActivityResponsable) {
                    ((ActivityResponsable) top).dismissProgressDialog();
                }
                dismissOwnProgressDialog();
            }
        });
    }

    private void dismissOwnProgressDialog() {
        if (mProgressDialog != null) {
            try {
                mProgressDialog.dismiss();
            } catch (Throwable t) {
                Log.w(TAG, t);
            }
            mProgressDialog = null;
        }
    }
}

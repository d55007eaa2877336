/*
 * Runs activity launches and lifecycle calls through an Instrumentation so that activities from
 * plugin bundles can run under one declared stub activity. execStartActivity may rewrite an intent
 * whose target the package manager cannot resolve so that it names StubActivity, and queues the
 * real class name; newActivity later polls that queue, swaps the stub name back for the real one,
 * and loads it with the owning bundle's class loader or takes an instance built earlier by
 * precreateActivity. callActivityOnCreate then replaces the activity's base context, resources and
 * theme so the activity sees its bundle's class loader and resources.
 * callActivityOnSaveInstanceState and readSavedBundleName pass the bundle name of saved state
 * through a config file under the plugin root, so a recreated activity can unparcel that state
 * with the right loader. Most other lifecycle hooks log and delegate to the platform
 * implementation.
 */
package com.alipay.mobile.quinox.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.UserHandle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import com.alipay.mobile.quinox.LauncherActivity;
import com.alipay.mobile.quinox.LauncherApplication;
import com.alipay.mobile.quinox.api.activity.ActivityRouter;
import com.alipay.mobile.quinox.api.activity.ActivityRouterManager;
import com.alipay.mobile.quinox.api.activity.LifecycleCallbackManager;
import com.alipay.mobile.quinox.bundle.BundleManager;
import com.alipay.mobile.quinox.classloader.BundleClassLoader;
import com.alipay.mobile.quinox.classloader.HostClassLoader;
import com.alipay.mobile.quinox.log.Log;
import com.alipay.mobile.quinox.resources.BundleResources;
import com.alipay.mobile.quinox.startup.StartupSafeguard;
import com.alipay.mobile.quinox.utils.AppCheckUtil;
import com.alipay.mobile.quinox.utils.Callback;
import com.alipay.mobile.quinox.utils.FileUtil;
import com.alipay.mobile.quinox.utils.MonitorLogger;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;
import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.SystemUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.android.phone.thirdparty.common.utils.bytedata.ByteOrderDataUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Holds the application and the instrumentation the system created. Lifecycle calls go to the
 * superclass implementation, while activity starts and finish go to that wrapped instance.
 */
public class QuinoxInstrumentation extends Instrumentation {

    /**
     * The instrumentation the system set up. The execStartActivity overloads call its hidden
     * methods by reflection, and finish is forwarded to it.
     */
    private Instrumentation         baseInstrumentation;

    /**
     * FIFO of target activity class names. execStartActivity offers a name when it redirects an
     * intent to StubActivity, and newActivity polls one when the stub is instantiated, so names
     * are matched in the order they were queued.
     */
    private BlockingQueue            activityQueue;

    /**
     * Set by the first callApplicationOnCreate. After that, newApplication returns
     * launcherApplication and later onCreate calls are skipped.
     */
    private boolean                 applicationCreated = false;

    private LauncherApplication     launcherApplication;

    /**
     * Set from outside through setConfigurationChanged and reset to false by callActivityOnResume.
     */
    private boolean                 configurationChanged  = false;      

    /**
     * Static, so the first-activity startup check in callActivityOnCreate runs once for the class,
     * not once per instance.
     */
    private static boolean          startupCheckDone      = false;

    /**
     * Last class name taken from activityQueue. newActivity reuses it when the stub is
     * instantiated again without a matching queued name.
     */
    private String                  lastStubActivityClassName   = null;

    /**
     * Becomes true on the first newActivity call, so the callback below is considered only once.
     */
    private boolean                 firstActivityCreated  = false;

    private Callback                firstActivityCreatedCallback = null;

    /**
     * Activities built ahead of time by precreateActivity, keyed by class name. The map is created
     * lazily, and takePrecreatedActivity removes an entry when it hands it out, so each instance
     * is used at most once.
     */
    private HashMap  precreatedActivities=null;

    /**
     * Only the queue is created here; the bundle manager and class loaders are looked up from the
     * application on each use.
     */
    public QuinoxInstrumentation(LauncherApplication application, Instrumentation baseInstrumentation) {
        this.launcherApplication = application;
        this.baseInstrumentation = baseInstrumentation;
        this.activityQueue = new LinkedBlockingQueue();
    }

    /**
     *  是否配置改变了
     */
    public void setConfigurationChanged(boolean configurationChanged) {
        this.configurationChanged = configurationChanged;
    }

    /**
     * 设置首次Activity启动时的回调
     */
    public void setFirstActivityCreatedCallback(Callback callback) {
        this.firstActivityCreatedCallback = callback;
    }

    /**
     * The system started the wrapped instrumentation, so finishing goes to it.
     */
    @Override
    public void finish(int resultCode, Bundle results) {
        baseInstrumentation.finish(resultCode, results);
    }

    @Override
    public void callActivityOnDestroy(Activity activity) {
        Log.v("Instrumentation", "callActivityOnDestroy(activity=" + activity + ")");
        try {
            // Exceptions thrown from the activity's onDestroy are logged and swallowed, so a
            // failing destroy does not propagate out of this call.
            super.callActivityOnDestroy(activity);        
        } catch (Throwable ex) {
            Log.w("Instrumentation", ex);
        } 
        
    }
    
    @Override
    public void callActivityOnNewIntent(Activity activity, Intent intent) {
        // The referrer is logged before the new intent is delivered; logActivityReferrer catches
        // its own errors.
        logActivityReferrer(activity, intent, "onNewIntent");
        super.callActivityOnNewIntent(activity, intent);
        Log.v("Instrumentation", "callActivityOnNewIntent(activity=" + activity + ", intent=" + intent + ")");
    }
    
    @Override
    public void callActivityOnPause(Activity activity) {
        Log.v("Instrumentation", "callActivityOnPause(activity=" + activity + ")");
        super.callActivityOnPause(activity);
    }
    
    @Override
    public void callActivityOnPostCreate(Activity activity, Bundle icicle)
    {
        super.callActivityOnPostCreate(activity, icicle);
        Log.v("Instrumentation", "callActivityOnPostCreate(activity=" + activity + ", icicle=" + (icicle == null ? "null" : icicle.toString()) + ")");
    }
    
    @Override
    public void callActivityOnRestart(Activity activity) {
        super.callActivityOnRestart(activity);
        Log.v("Instrumentation", "callActivityOnRestart(activity=" + activity + ")");
    }
    
    @Override
    public void callActivityOnRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
        Log.v("Instrumentation", "callActivityOnRestoreInstanceState(activity=" + activity + ", savedInstanceState=" + savedInstanceState + ")");
        super.callActivityOnRestoreInstanceState(activity, savedInstanceState);
    }

    @Override
    public void callActivityOnResume(Activity activity) {
        super.callActivityOnResume(activity);
        Log.v("Instrumentation", "callActivityOnResume(activity=" + activity + ")");
        // Any resumed activity ends the configuration-changed state set through
        // setConfigurationChanged.
        setConfigurationChanged(false);
    }

    @Override
    public void callActivityOnSaveInstanceState(Activity activity, Bundle icicle) {
        super.callActivityOnSaveInstanceState(activity, icicle);
        //当icicle里存储了bundle插件的类，记录下来
        if (icicle != null) {
            Set<String> keys = icicle.keySet();
            if (keys != null && !keys.isEmpty()) {
                ClassLoader activityClassLoader = activity.getClassLoader();
                for (String key : keys) {
                    Object o = icicle.get(key);
                    if (o != null) {
                        ClassLoader objectClassLoader = o.getClass().getClassLoader();
                        // Values loaded by the activity's own loader need no record, and neither
                        // do values from a loader that is not a BundleClassLoader.
                        if (activityClassLoader != objectClassLoader) {
                            if (objectClassLoader instanceof BundleClassLoader) {
                                String bundleName = ((BundleClassLoader) objectClassLoader).bundle.getName();

                                //save bundleName to cfg file.
                                BundleManager bundleManager = (BundleManager) launcherApplication.getBundleManager();
                                if (bundleManager != null) {
                                    // The file holds one pair, the activity class name and the
                                    // bundle name, written with writeStringArray2 and read back by
                                    // readSavedBundleName, which then deletes it. FileOutputStream
                                    // opens without append, so each save replaces the previous
                                    // pair.
                                    File cfgFile = new File(bundleManager.getPluginRoot(), "SaveInstanceState.cfg");
                                    BufferedOutputStream bos = null;
                                    try {
                                        bos = new BufferedOutputStream(new FileOutputStream(cfgFile));
                                        String[] array = new String[2];
                                        array[0] = activity.getClass().getName();
                                        array[1] = bundleName;
                                        ByteOrderDataUtil.writeStringArray2(bos, array);
                                    } catch (IOException e) {
                                        TraceLogger.w("Instrumentation", e);
                                    } finally {
                                        StreamUtil.closeSafely(bos);
                                    }
                                }

                                TraceLogger.d("Instrumentation", "callActivityOnSaveInstanceState() put bundleName=" + bundleName);
                                // Stopping at the first bundle-owned value means at most one
                                // record is written per save.
                                break;
                            }
                        }
                    }
                }

            }
        }
        Log.v("Instrumentation", "callActivityOnSaveInstanceState(activity=" + activity + ")");
    }

    @Override
    public void callActivityOnStart(Activity activity) {
        // The lifecycle manager is notified before onStart runs here, and in callActivityOnStop
        // after onStop returns.
        LifecycleCallbackManager.beforeActivityOnStart();
        super.callActivityOnStart(activity);
        Log.v("Instrumentation", "callActivityOnStart(activity=" + activity + ")");
    }

    @Override
    public void callActivityOnStop(Activity activity) {
        Log.v("Instrumentation", "callActivityOnStop(activity=" + activity + ")");
        super.callActivityOnStop(activity);
        LifecycleCallbackManager.afterActivityOnStop();
    }

    @Override
    public void callActivityOnUserLeaving(Activity activity) {
        Log.v("Instrumentation", "callActivityOnUserLeaving(activity=" + activity + ")");
        super.callActivityOnUserLeaving(activity);
        AppCheckUtil.checkAppCovered(launcherApplication);
    }

    @Override
    public void callApplicationOnCreate(Application app) {
        // Keeps Application.onCreate from running twice. The flag is set even on a repeated call,
        // and newApplication relies on it.
        if (!applicationCreated) {
            super.callApplicationOnCreate(app);
            Log.v("Instrumentation", "callApplicationOnCreate(app=" + app + ")");
        } else {
            Log.v("Instrumentation", "callApplicationOnCreate(app=" + app + ") again??");
        }
        applicationCreated = true;
    }

    @Override
    public Activity newActivity(ClassLoader cl, String className, Intent intent) {
        // Records that the launch reached activity creation, before any class lookup that could
        // fail.
        StartupSafeguard.getInstance().setUILaunched(true);

        //首次创建Activity时通知回调
        if (!firstActivityCreated) {
            firstActivityCreated = true;

            // The callback is cleared after it runs, so it never fires a second time.
            if (firstActivityCreatedCallback != null) {
                firstActivityCreatedCallback.onCallback(null);
                firstActivityCreatedCallback = null;
            }
        }

        // Only the stub name is rewritten, because the platform is instantiating the intent that
        // execStartActivity pointed at StubActivity while the real class waits in activityQueue.
        // Example: starting plugin class A queues "A", the system asks for StubActivity, poll
        // returns "A", and A is built instead.
        if (className.equals(StubActivity.class.getName())) {
            String targetActivity = (String) activityQueue.poll();
            TraceLogger.d("Instrumentation", "mActivityQueue.poll(): " + targetActivity);
            // With an empty queue this falls back to the last polled class, so a repeated stub
            // instantiation rebuilds the same target. A freshly polled name becomes the new
            // fallback.
            if (targetActivity == null) {
                if (lastStubActivityClassName != null) {
                    targetActivity = lastStubActivityClassName;
                    TraceLogger.d("Instrumentation", "className = mLastStubActivityClassName : " + targetActivity);
                }
            } else {
                lastStubActivityClassName = targetActivity;
                TraceLogger.d("Instrumentation", "mLastStubActivityClassName = " + targetActivity);
            }

            // When neither source names a target, the event is reported. If there is an intent,
            // StubActivity itself is built and the intent is given a TargetActivityNotFound extra.
            if (targetActivity == null) {
                MonitorLogger.exception("TARGET_ACTIVITY_NOT_FOUND", null, "intent=" + intent);
                if (intent != null) {
                    targetActivity = StubActivity.class.getName();
                    try {
                        intent.putExtra("TargetActivityNotFound", true);
                    } catch (Throwable t) {
                        intent.putExtra("TargetActivityNotFound", true);
                    }
                }
            }
            className = targetActivity;
        }

        // Every class name, stub-resolved or not, is looked up by name. If a bundle owns the
        // class, that bundle's loader replaces the one the platform passed in.
        BundleManager bundleManager = (BundleManager) launcherApplication.getBundleManager();
        com.alipay.mobile.quinox.bundle.Bundle b = bundleManager != null ? bundleManager.getBundleByKey(className) : null;
        ClassLoader tmpCl = cl;

        if (b != null) {
            cl = ((HostClassLoader) launcherApplication.getHostClassLoader()).getClassLoaderForBundle(b.getName(), true);
        }

        Log.v("Instrumentation", "newActivity(className=" + className + ", intent=" + intent + ", cl=" + cl + ", tmpCl=" + tmpCl + ", bundle=" + b + ")");

        // If getClassLoaderForBundle returns null, the loader the platform passed in is restored.
        if (cl == null) {
            cl = tmpCl;
        }
        
        //新建Activity
        Activity target = null;
        try {
        	// A precreated instance for this class name is used in preference to building a new
        	// one. takePrecreatedActivity has already cleared its base context so the platform can
        	// attach a fresh one.
        	target = takePrecreatedActivity(className);
        	if (target == null) {
        		target = super.newActivity(cl, className, intent);
        	}
            if (intent != null) {
                // Extras are unparceled with the chosen loader, so parcelable classes from the
                // bundle resolve.
                intent.setExtrasClassLoader(cl);
            }
        } catch (Throwable e) {
            Log.e("Instrumentation", "newActivity exception: (classloader=" + cl + ", className=" + className + ", intent=" + intent + ")", e);
            // Any failure is rethrown with the loader, class and intent in the message, so the
            // launch still fails but carries that context.
            throw new RuntimeException("classloader=" + cl + ", className=" + className + ", intent=" + intent, e);           
        }
        // A null result is turned into an exception rather than being returned to the platform.
        if( target == null){
            throw new NullPointerException( "classloader=" + cl + ", className=" + className + ", intent=" + intent);
        }  
        MonitorLogger.notifyClientEvent("ClientEvent_PageLaunch", null);
        return target;
    }

    /**
     * Application 已创建时直接返回已有的 launcherApplication，否则交给系统创建。
     */
    @Override
    public Application newApplication(ClassLoader cl, String className, Context context)
            throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        // applicationCreated is set only by callApplicationOnCreate, so until that first call each
        // request builds a new application.
        if (applicationCreated) {
            Log.v("Instrumentation", "newApplication() but already created, Application:" + launcherApplication);
            return launcherApplication;
        } else {
            Log.v("Instrumentation", "newApplication(cl=" + cl + ", className=" + className + ", context=" + context + ")");
            return super.newApplication(cl, className, context);
        }
    }

    @Override
    public boolean onException(Object obj, Throwable e) {
        Log.w("Instrumentation", "onException(obj=" + obj + ")", e);
        return super.onException(obj, e);
    }

    /**
     * 这里伪装Intent,隐藏了target Activity的信息。
     * @see StubActivity
     */
    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token,
            Activity target, Intent intent, int requestCode, Bundle options) {
        Log.i("Instrumentation", "execStartActivity(" + who + "|" + target + "|" + intent + ") start.");
        // An installed router may rewrite the intent first. A null result or an exception from the
        // router keeps the original intent.
        ActivityRouter router = ActivityRouterManager.getInstance().getActivityRouter();
        if (router != null) {
            try {
                Intent newIntent = router.execStartActivity(who, intent, requestCode);
                if (newIntent != null) {
                    intent = newIntent;
                }
            } catch (Throwable t) {
                Log.e("Instrumentation", t);
            }
        }

        try {
            // The intent is redirected only when the package manager cannot resolve it. Intents
            // the package manager resolves are passed on unchanged.
            ActivityInfo ri = intent.resolveActivityInfo(launcherApplication.getPackageManager(), PackageManager.GET_ACTIVITIES);
            if (ri == null) {
                ComponentName cn = intent.getComponent();
                TraceLogger.d("Instrumentation", "componentName=" + cn);
                if (cn != null) {
                    final String targetClassName = cn.getClassName();
                    BundleManager bundleManager = (BundleManager) launcherApplication.getBundleManager();
                    com.alipay.mobile.quinox.bundle.Bundle b = bundleManager.getBundleByKey(targetClassName);
                    TraceLogger.d("Instrumentation", "targetClassName=" + targetClassName + ", getBundleByComponent() bundle=" + b);

                    // FLAG_ACTIVITY_CLEAR_TOP is removed from every unresolved explicit intent,
                    // before the decision whether to redirect it.
                    intent.setFlags(intent.getFlags() & (~Intent.FLAG_ACTIVITY_CLEAR_TOP));

                    // Outside debug mode, only classes that a bundle claims are redirected; in
                    // debug mode every unresolved explicit target is. The redirect and the queue
                    // offer always happen together, so queue entries stay in step with stub
                    // launches.
                    if (!launcherApplication.isDebug()) {
                        if (b != null) {
                            intent.setComponent(new ComponentName(launcherApplication.getPackageName(), StubActivity.class.getName()));
                            activityQueue.offer(targetClassName);
                            TraceLogger.d("Instrumentation", "mActivityQueue.offer(" + targetClassName + ")");
                        }
                    } else {
                        intent.setComponent(new ComponentName(launcherApplication.getPackageName(), StubActivity.class.getName()));
                        activityQueue.offer(targetClassName);
                        TraceLogger.d("Instrumentation", "mActivityQueue.offer(" + targetClassName + ")");
                    }
                }
            }
        } catch (Throwable e) {
            Log.e("Instrumentation", e);
        }

        ActivityResult result = null;
        try {
            // This method is not part of the public SDK, so it is called on the wrapped
            // instrumentation by reflection with its exact parameter list. On failure the error is
            // logged and null is returned.
            result = (ActivityResult) ReflectUtil.invokeMethod(
                Instrumentation.class,
                baseInstrumentation,
                "execStartActivity",
                new Class[] { Context.class, IBinder.class, IBinder.class, Activity.class, Intent.class, int.class, Bundle.class },
                new Object[] { who, contextThread, token, target, intent, requestCode, options });
        } catch (Throwable e) {
            TraceLogger.e("Instrumentation", e);
        }    
        
        Log.i("Instrumentation", "execStartActivity(" + target + "/" + intent + ") ActivityResult:" + result);
        
        return result;
    }

    /**
     * The UserHandle variant forwards its arguments unchanged, with no router and no stub
     * redirection.
     */
    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target, Intent intent, int requestCode, Bundle options, UserHandle user) {
        Log.i("Instrumentation", "execStartActivity(target=" + target + "/" + intent + "/" + user + ") start.");
        
        ActivityResult result = null;
        try {
            result = (ActivityResult) ReflectUtil.invokeMethod(
                Instrumentation.class,
                baseInstrumentation,
                "execStartActivity",
                new Class[] { Context.class, IBinder.class, IBinder.class, Activity.class, Intent.class, int.class, Bundle.class, UserHandle.class },
                new Object[] { who, contextThread, token, target, intent, requestCode, options, user });
        } catch (Throwable e) {
            Log.e("Instrumentation", e);
        }        
        
        Log.i("Instrumentation", "execStartActivity(target=" + target + "/" + intent + "/" + user + ") ActivityResult:" + result);
        
        return result;
    }

    /**
     * Variant that takes the target as a String. It is forwarded as is, with no redirection.
     */
    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, String target, Intent intent, int requestCode, Bundle options) {
        ActivityResult result = null;
        try {
            result = (ActivityResult) ReflectUtil.invokeMethod(
                Instrumentation.class,
                baseInstrumentation,
                "execStartActivity",
                new Class[] { Context.class, IBinder.class, IBinder.class, String.class, Intent.class, int.class, Bundle.class },
                new Object[] { who, contextThread, token, target, intent, requestCode, options });
        } catch (Throwable e) {
            TraceLogger.e("Instrumentation", e);
        }        
        
        Log.v("Instrumentation", "execStartActivity(target=" + target + ") ActivityResult:" + result);
        
        return result;
    }

    @Override
    public boolean invokeContextMenuAction(Activity targetActivity, int id, int flag) {
        Log.v("Instrumentation", "invokeContextMenuAction(targetActivity=" + targetActivity + ", id=" + id + ", flag=" + flag + ")");
        return super.invokeContextMenuAction(targetActivity, id, flag);
    }

    /**
     * Reports where an activity was entered from. It does nothing without a referrer or when the
     * referrer is this package, falls back to the activity's own intent, and catches every error
     * so the lifecycle call is never broken by logging.
     */
    private void logActivityReferrer(Activity activity, Intent intent, String trigger) {
        try {
            if (activity == null) {
                return;
            }
            
            String referrer = SystemUtil.reflectGetReferrer(activity);
            if (TextUtils.isEmpty(referrer)) {
                return;
            }
            
            if (launcherApplication.getPackageName().equals(referrer)) {
                return;
            }

            if (intent == null) {
                intent = activity.getIntent();
            }

            String action = null;
            String data = null;
            String component = null;
            if (intent != null) {
                action = intent.getAction();
                data = intent.getDataString();
                
                if (intent.getComponent() != null) {
                    component = intent.getComponent().getClassName();
                }
            }

            
            TraceLogger.i("ActivityReferrer", "Trigger:" + trigger + " Action:" + action + " Component:" + component + " Data:" + data + " Referrer:" + referrer + " Intent:" + intent);

            // Referrers that match launcher, home-screen or package-installer patterns are only
            // trace-logged. Other callers also get a footprint event.
            if (!(referrer.contains(".launcher") 
                    || referrer.endsWith("launcher") 
                    || referrer.contains(".packageinstaller") 
                    || referrer.contains("com.miui.home"))) {

                // Only non-empty values are put, so the map carries just the fields that are
                // present. Example: trigger onCreate, action android.intent.action.VIEW, null data
                // and null component yield a map with only trigger, referrer and action.
                HashMap<String, String> extParam = new HashMap();                
                
                if (!TextUtils.isEmpty(trigger)) {
                    extParam.put("trigger", trigger);
                }
                
                if (!TextUtils.isEmpty(referrer)) {
                    extParam.put("referrer", referrer);
                }
                
                if (!TextUtils.isEmpty(action)) {
                    extParam.put("action", action);
                }
                
                if (!TextUtils.isEmpty(data)) {
                    extParam.put("data", data);
                }
                
                if (!TextUtils.isEmpty(component)) {
                    extParam.put("component", component);
                }

                MonitorLogger.footprint("ActivityReferrer", "Entrance", null, null, null, extParam);
            }
        } catch (Throwable th) {
            TraceLogger.w("ActivityReferrer", th);
        }
    }

    /**
     * Activity 创建逻辑的入口
     */
    @Override
    public void callActivityOnCreate(final Activity activity, Bundle icicle) {
        
        // One-time check on the first activity created. If that activity is not one of the
        // launcher, login or permission-gate entry activities, StartupSafeguard is marked with
        // setStartupCrash(true).
        if (!startupCheckDone) {
            startupCheckDone = true;

            try {
                String activityClassName = activity.getClass().getName();
                if (!"com.eg.android.AlipayGphone.AlipayLogin".equals(activityClassName) &&
                    !"com.alipay.mobile.quinox.LauncherActivity".equals(activityClassName) &&
                    !"com.alipay.mobile.quinox.LauncherActivity.alias".equals(activityClassName)  &&
                    !"com.alipay.mobile.permission.PermissionGateActivity".equals(activityClassName)
                        ) {
                    //标记正式Activity被启动了(非Launcher/StartActivity)
                    StartupSafeguard.getInstance().setStartupCrash(true);
                }
            } catch (Throwable th) {
                TraceLogger.w("Quinox.ActivityLifecycleCallback", th);
            }
        }

        try {
            // Points the activity's mInstrumentation at this object, so calls the activity routes
            // through its instrumentation, such as startActivity, reach execStartActivity here.
            ReflectUtil.setFieldValue(Activity.class, activity, "mInstrumentation", this);
        } catch (Throwable t) {
            TraceLogger.e("Instrumentation", t);
        }

        //让 intent 与 icicle 使用 activity 所在的 classloader
        final ClassLoader cl = activity.getClass().getClassLoader();
        Intent intent = activity.getIntent();
        if (intent != null) {
            intent.setExtrasClassLoader(cl);
        }
        ClassLoader contextCl = cl;
        // Restored state may hold classes from a bundle other than the activity's.
        // readSavedBundleName supplies that bundle when the saved activity class matches;
        // otherwise the activity's loader is used, and the chosen loader also becomes the
        // QuinoxContext loader.
        if (icicle != null) {
            ClassLoader bundleCl = null;
            String bundleName = readSavedBundleName(activity);

            if (!TextUtils.isEmpty(bundleName)) {
                TraceLogger.d("Instrumentation", "callActivityOnCreate() get bundleName=" + bundleName);
                bundleCl = ((HostClassLoader) launcherApplication.getHostClassLoader()).getClassLoaderForBundle(bundleName, true);
                if (bundleCl == null) {
                    bundleCl = cl;
                }
            } else {
                bundleCl = cl;
            }
            icicle.setClassLoader(bundleCl);
            contextCl = bundleCl;
        }

        // Replacement base context built from the original base, the application and the chosen
        // loader. It is installed into mBase below, after resources and theme are fixed.
        QuinoxContext context = new QuinoxContext(activity, activity.getBaseContext(), launcherApplication, contextCl, activity.getClass().getName());

        //Activity 继承自 ContextThemeWrapper
        try {
            Resources resources = context.getResources();
            Resources contextThemeWrapperResource = (Resources) ReflectUtil.getFieldValue(ContextThemeWrapper.class, activity, "mResources");
            // Resources already coming from this activity's bundle are left in place; another
            // bundle's (a base context that an earlier screen's bundle replaced) are not.
            if (!(contextThemeWrapperResource instanceof BundleResources) || (resources instanceof BundleResources
                    && ((BundleResources) contextThemeWrapperResource).bundle != ((BundleResources) resources).bundle)) {
                ReflectUtil.setFieldValue(ContextThemeWrapper.class, activity, "mResources", resources);
            }

            //修复主题的资源
            // 1. 通过 getResources() 判读,并清除 activity 中的缓存,重新初始化。
            // 2. 通过 theme 与 resources 进行比较

            final String CHECK_TAG = "checkActivityResources";

            // Checks whether activity.getResources() now returns bundle resources. Above M, the
            // Resources object keeps its identity and takes the bundle's ResourcesImpl; for the
            // support library's TintResources, the cached resources and theme are dropped and
            // rebuilt; any other case is reported. LauncherActivity is exempt from this check.
            final Resources actRes = activity.getResources();
            if (actRes != resources && !(actRes instanceof BundleResources)) {
                if(!(activity instanceof LauncherActivity)) {
                    String msg = "found activity.getResources() is not BundleResource!, activity=" + activity.getClass().getName() + " resources=" + actRes.getClass().getName();
                    TraceLogger.w("Instrumentation", msg);
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        // 对于 6.0 以上的系统,直接采用 resources 的方式进行反射替换 mResourcesImpl
                        TraceLogger.i("Instrumentation", actRes.getClass().getName() +" setImpl() -> " + resources);
                        Object resourcesImpl = ReflectUtil.getFieldValue(resources, "mResourcesImpl");
                        ReflectUtil.invokeMethod(actRes, "setImpl", new Class[]{Class.forName("android.content.res.ResourcesImpl")}, new Object[]{resourcesImpl});
                    } else if (actRes.getClass().getName().equals("android.support.v7.widget.TintResources")) {
                        TraceLogger.i("Instrumentation", "try to fix TintResources for AppCompatActivity");
                        // Clearing mResources makes getResources rebuild them. The theme is then
                        // cleared and reapplied from its resource id, so it is built against the
                        // new resources.
                        ReflectUtil.setFieldValue(activity, "mResources", null);
                        activity.getResources();
                        int themeRes = activity.getThemeResId();
                        ReflectUtil.setFieldValue(ContextThemeWrapper.class, activity, "mTheme", null);
                        if (themeRes != 0) {
                            activity.setTheme(themeRes);
                        }
                    } else {
                        MonitorLogger.exception(CHECK_TAG, null, msg);
                    }
                }
            }
            // A theme whose AssetManager differs from the activity's resources was built against
            // other resources, so it is cleared and reapplied unless the
            // quinox_fix_theme_resources preference is false. From LOLLIPOP the theme's resources
            // are read through getResources, and before that through its mAssets field.
            final Resources.Theme theme = activity.getTheme();
            if (theme != null) {
                final int THEME_RES_ID = activity.getThemeResId();
                AssetManager assetManager = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Resources tmpRes = (Resources)ReflectUtil.invokeMethod(theme, "getResources");
                    assetManager = tmpRes.getAssets();
                } else {
                    assetManager = (AssetManager)ReflectUtil.getFieldValue(theme, "mAssets");
                }

                if (assetManager != null) {
                    if (assetManager != activity.getResources().getAssets()) {
                        final boolean fix = SharedPreferenceUtil.getInstance().getDefaultSharedPreference(LauncherApplication.getInstance()).getBoolean("quinox_fix_theme_resources", true);
                        if (fix) {
                            ReflectUtil.setFieldValue(ContextThemeWrapper.class, activity, "mTheme", null);
                            if (THEME_RES_ID != 0) {
                                // Theme id 0 means none was set. mTheme then stays null, and
                                // ContextThemeWrapper creates a default theme on the next getTheme
                                // call.
                                activity.setTheme(THEME_RES_ID);
                            }
                        }
                    }

                }
            }
        } catch (Throwable t) {
            // A failure here leaves resources and theme as they were; the error is logged only
            // above JELLY_BEAN.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                TraceLogger.e("Instrumentation", t);
            }
        }

        try {
            // Each mBase assignment is attempted separately, so if one fails the other is still
            // applied.
            ReflectUtil.setFieldValue(ContextWrapper.class, activity, "mBase", context);
        } catch (Throwable t) {
            TraceLogger.e("Instrumentation", t);
        }

        try {
            ReflectUtil.setFieldValue(ContextThemeWrapper.class, activity, "mBase", context);
        } catch (Throwable t) {
            TraceLogger.e("Instrumentation", t);
        }

        // The lifecycle manager is notified and the referrer logged only after the context swap,
        // right before onCreate runs.
        LifecycleCallbackManager.beforeActivityOnCreate();
        Log.v("Instrumentation", "callActivityOnCreate(activity=" + activity + ", icicle=" + (icicle == null ? "null" : icicle) + ")");
        logActivityReferrer(activity, null, "onCreate");

        super.callActivityOnCreate(activity, icicle);

    }


    /**
     * Returns the bundle name saved by callActivityOnSaveInstanceState only when the stored
     * activity class equals this activity's class. A mismatch, an array of the wrong length or a
     * read error gives null, and the file is deleted after any read attempt, so a record is
     * consumed once even when it does not match.
     */
    private String readSavedBundleName(Activity activity) {
        String result = null;
        BundleManager bundleManager = (BundleManager) launcherApplication.getBundleManager();
        if (bundleManager != null) {
            File cfgFile = new File(bundleManager.getPluginRoot(), "SaveInstanceState.cfg");
            if (cfgFile.exists()) {
                BufferedInputStream bis = null;
                try {
                    bis = new BufferedInputStream(new FileInputStream(cfgFile));
                    String[] array = ByteOrderDataUtil.readStringArray2(bis);
                    if (array != null && 2 == array.length) {
                        if (StringUtil.equals(activity.getClass().getName(), array[0])) {
                            //match (Yes)
                            result = array[1];
                        }
                    }
                } catch (IOException e) {
                    TraceLogger.w("Instrumentation", e);
                } finally {
                    StreamUtil.closeSafely(bis);
                }
                FileUtil.deleteFile(cfgFile);
            }
        }
        return result;
    }
    
    /**
     * Creates an activity ahead of time; newActivity hands it out later.
     * Returns null when the activity could not be prepared.
     */
    public Activity precreateActivity(String className,ClassLoader cl){

        Activity activity = null;
        try {
            com.alipay.mobile.quinox.bundle.Bundle b = null;
            // Chooses the loader the same way newActivity does: the owning bundle's loader when
            // one is found and non-null, otherwise the loader passed in.
            BundleManager bundleManager = (BundleManager) launcherApplication.getBundleManager();
            if (bundleManager != null) {
                b = bundleManager.getBundleByKey(className);
            }
            
            ClassLoader tmpCl = cl;
            if (b != null) {
                cl = ((HostClassLoader) launcherApplication.getHostClassLoader()).getClassLoaderForBundle(b.getName(), true);
            }
            if (cl == null) {
                cl = tmpCl;
            }
            
			// Built with an empty intent; the platform supplies the real intent when it attaches
			// the instance after newActivity hands it out.
			activity = super.newActivity(cl, className, new Intent());
			
			// Finds the application's ContextImpl, either its mBase or one wrapper further down.
			// The activity is attached to it, given the application and cached only when a
			// ContextImpl is found; otherwise null is returned and nothing is cached.
			Object base = ReflectUtil.getFieldValue(Class.forName("android.content.ContextWrapper"),
					launcherApplication, "mBase");
			if (!"android.app.ContextImpl".equals(base.getClass().getName())) {
				base = ReflectUtil.getFieldValue(Class.forName("android.content.ContextWrapper"), base, "mBase");
			}
			if (base != null && "android.app.ContextImpl".equals(base.getClass().getName())) {
				ReflectUtil.invokeMethod(Class.forName("android.view.ContextThemeWrapper"), activity,
						"attachBaseContext", new Class[] { Context.class }, new Object[] { base });
				ReflectUtil.setFieldValue(activity.getClass(), activity, "mApplication", launcherApplication);

				if (precreatedActivities == null) {
					precreatedActivities = new HashMap();
				}
				// A later precreate for the same class name replaces the instance cached earlier.
				precreatedActivities.put(className, activity);
				return activity;
			}
		} catch (Throwable e) {
			TraceLogger.d("Instrumentation", "QuinoxInstrumentation precreateActivity error!", e);
		}
		return null;
	}

	/**
	 * Removes and returns the cached instance, so it is handed out only once. Its ContextWrapper
	 * mBase is cleared because the platform's attach sets the base context and ContextWrapper
	 * rejects a second one.
	 */
	private Activity takePrecreatedActivity(String className) {
		Activity activity = null;
		if (precreatedActivities != null) {
			try {
				activity = ((Activity) precreatedActivities.remove(className));
				if (activity != null) {
					ReflectUtil.setFieldValue(Class.forName("android.content.ContextWrapper"),
							activity, "mBase", null);
				}
			} catch (Throwable e) {
				// a precreated activity that cannot be detached is not used
				activity = null;
			}
		}
		return activity;
	}
	
}

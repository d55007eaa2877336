/*
 * Redirects navigation according to routing rules held by the shared PageRouterDataManager. route
 * looks a URL up in the "h5" category and, depending on the matched rule's target type, returns a
 * rewritten URL with parameters, starts an activity, or starts an app by id. execStartActivity
 * loads the "pageswitch_android" config on its first call, then rewrites an outgoing explicit
 * intent's component and extras when a rule matches its target class name. Both methods read rules
 * through dataManager, and the static configLoaded flag makes the config load run from here only
 * once per process.
 */
package com.alipay.mobile.pagerouter.impl;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.pagerouter.manager.PageRouterDataManager;
import com.alipay.mobile.pagerouter.model.RouterInfo;
import com.alipay.mobile.pagerouter.model.UrlReq;
import com.alipay.mobile.pagerouter.model.UrlRes;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;

/**
 * Singleton router. Rule lookup and storage live in PageRouterDataManager, and this class only
 * turns a matched RouterInfo into a URL result, a launch, or a rewritten intent.
 */
public final class PageRouterImpl extends AbstractPageRouter {
    public static AbstractPageRouter instance = null;
    private final String logTag = "PageRouterImpl";
    /**
     * Set before the load is attempted, so if the config service is unavailable on the first call,
     * later calls do not retry from here.
     */
    public static boolean configLoaded = false;
    /**
     * Captured at construction; execStartActivity fetches it again if it is null.
     */
    PageRouterDataManager dataManager = PageRouterDataManager.getInstance();

    public PageRouterImpl() {
        // Boolean.FALSE unboxes to false, so the body never runs and only keeps a reference to
        // ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Double-checked creation locked on AbstractPageRouter.class; callers get the shared router.
     */
    public static AbstractPageRouter getInstance() {
        if (instance == null) {
            synchronized (AbstractPageRouter.class) {
                if (instance == null) {
                    instance = new PageRouterImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Turns a class path into a ComponentName, using the host app's package unless the path is
     * written as "package/class". On any Throwable, such as a null path, it traces and returns
     * null.
     */
    private static ComponentName getComponent(String activityClassPath) {
        ComponentName componentName = null;
        try {
            String packageName = LauncherApplicationAgent.getInstance().getBaseContext().getPackageName();
            // "package/class" names a class in another package
            int classIndex = activityClassPath.indexOf("/");
            // For "com.a/com.a.Main", classIndex is 5, so the package is "com.a" and the class is
            // "com.a.Main". A leading "/" gives index 0 and keeps the host package.
            if (classIndex > 0) {
                packageName = activityClassPath.substring(0, classIndex);
            }
            // With no slash, indexOf returns -1 and substring(0) keeps the whole path as the class
            // name.
            componentName = new ComponentName(packageName, activityClassPath.substring(classIndex + 1));
        } catch (Throwable th) {
            PageRouterDataManager.traceMonitor(PageRouterDataManager.routeExceptionKey, "getComponent fail ,activityClassPath is : " + activityClassPath);
            LoggerFactory.getTraceLogger().info("PageRouterImpl", "getComponent fail ,activityClassPath is : " + activityClassPath);
            LoggerFactory.getTraceLogger().error("PageRouterImpl", th);
        }
        return componentName;
    }

    /**
     * Returns a UrlRes only for "h5" rules (a new url) and for a successful activity launch
     * (routed=true); every other case ends with null.
     */
    public final UrlRes route(UrlReq urlReq) {
        LoggerFactory.getTraceLogger().info("PageRouterImpl", "execStartUrl, urlReq is " + urlReq.toString());
        // Matches the raw request URL against rules of the "h5" category; no intent is available
        // here, so null is passed.
        RouterInfo routerInfo = this.dataManager.getRouterInfo(urlReq.url, "h5", null);
        if (routerInfo != null) {
            UrlRes urlRes;
            // h5 target: the rule's key becomes the replacement URL and its parameters are passed
            // through unchanged.
            if ("h5".equals(routerInfo.getTargetType())) {
                urlRes = new UrlRes();
                urlRes.params = routerInfo.getTargetParam();
                urlRes.url = routerInfo.getTargetKey();
                // The try only guards the logging; both paths return the same urlRes.
                try {
                    PageRouterDataManager.traceMonitor(PageRouterDataManager.routeUrlKey, "urlReq is " + urlReq.toString() + ", urlRes is " + urlRes.toString());
                    LoggerFactory.getTraceLogger().info("PageRouterImpl", "execStartUrl return is " + urlRes.toString());
                    return urlRes;
                } catch (Throwable th) {
                    PageRouterDataManager.traceMonitor(PageRouterDataManager.routeExceptionKey, "execStartUrl return is " + urlRes.toString());
                    LoggerFactory.getTraceLogger().error("PageRouterImpl", th);
                    return urlRes;
                }
            } else if ("activity".equals(routerInfo.getTargetType())) {
                try {
                    String targetClassName = routerInfo.getTargetKey();
                    WeakReference topActivity = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity();
                    Activity activity = topActivity == null ? null : (Activity) topActivity.get();
                    // Without a live top activity, the launch goes through the micro-application
                    // context instead of an Activity.
                    if (topActivity == null || activity == null || TextUtils.isEmpty(targetClassName)) {
                        Intent topAppIntent = new Intent(LauncherApplicationAgent.getInstance().getBaseContext(), Class.forName(targetClassName));
                        // The intent is built on the base context rather than an Activity, so it
                        // carries NEW_TASK, as Android requires when starting from a non-Activity
                        // context.
                        topAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            PageRouterDataManager.traceMonitor(PageRouterDataManager.routeUrlKey, "urlReq is " + urlReq.toString() + ", getMicroApplicationContext().startActivity is " + topAppIntent.toString());
                            LoggerFactory.getTraceLogger().info("PageRouterImpl", "execStartUrl getMicroApplicationContext().startActivity intent is " + topAppIntent.toString());
                        } catch (Throwable th2) {
                            PageRouterDataManager.traceMonitor(PageRouterDataManager.routeExceptionKey, "activity.startActivity " + routerInfo.toString());
                            LoggerFactory.getTraceLogger().error("PageRouterImpl", th2);
                        }
                        // Started on behalf of the current top application. Unlike the other path,
                        // no rule parameters are attached here.
                        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startActivity(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication(), topAppIntent);
                    } else {
                        Bundle bundle;
                        // A live top activity exists, so it starts the target directly and
                        // receives the rule parameters as string extras.
                        Intent intent = new Intent(activity, Class.forName(targetClassName));
                        if (routerInfo.getTargetParam() != null) {
                            Set entrySet = routerInfo.getTargetParam().entrySet();
                            if (entrySet != null) {
                                // A freshly built intent has no extras, so getExtras returns null
                                // here and a new Bundle is used.
                                Bundle extras = intent.getExtras();
                                if (extras == null) {
                                    bundle = new Bundle();
                                } else {
                                    bundle = extras;
                                }
                                for (Map.Entry entry : (Set<Map.Entry>) entrySet) {
                                    // Keys and values are cast to String; any other type throws
                                    // ClassCastException, which the outer catch turns into a null
                                    // result.
                                    bundle.putString((String) entry.getKey(), (String) entry.getValue());
                                }
                                intent.putExtras(bundle);
                            }
                        }
                        try {
                            PageRouterDataManager.traceMonitor(PageRouterDataManager.routeUrlKey, "urlReq is " + urlReq.toString() + ", startActivity is " + intent.toString());
                            LoggerFactory.getTraceLogger().info("PageRouterImpl", "execStartUrl startActivity intent is " + intent.toString());
                        } catch (Throwable th22) {
                            PageRouterDataManager.traceMonitor(PageRouterDataManager.routeExceptionKey, "activity.startActivity " + routerInfo.toString());
                            LoggerFactory.getTraceLogger().error("PageRouterImpl", th22);
                        }
                        activity.startActivity(intent);
                        // The top activity is finished after the start, so the routed page
                        // replaces it on the back stack.
                        activity.finish();
                    }
                    // Both launch paths report routed=true with no url, telling the caller the
                    // navigation was already handled.
                    urlRes = new UrlRes();
                    urlRes.routed = true;
                    return urlRes;
                } catch (Exception e) {
                    PageRouterDataManager.traceMonitor(PageRouterDataManager.routeExceptionKey, "interupt url go to activity fail ,routerInfo is : " + urlReq.url + " , targetActivity is " + routerInfo.getTargetKey());
                    LoggerFactory.getTraceLogger().info("PageRouterImpl", "interupt url go to activity fail ,routerInfo is : " + urlReq.url + " , targetActivity is " + routerInfo.getTargetKey());
                    LoggerFactory.getTraceLogger().error("PageRouterImpl", e);
                }
            } else if ("app".equals(routerInfo.getTargetType())) {
                try {
                    // app target: the rule's key is used as the app id, and its parameters travel
                    // as string extras.
                    Map targetParam = routerInfo.getTargetParam();
                    Bundle bundle2 = new Bundle();
                    if (targetParam != null) {
                        for (Map.Entry entry2 : (Set<Map.Entry>) targetParam.entrySet()) {
                            bundle2.putString((String) entry2.getKey(), (String) entry2.getValue());
                        }
                    }
                    try {
                        PageRouterDataManager.traceMonitor(PageRouterDataManager.routeUrlKey, "urlReq is " + urlReq.toString() + ", startApp appId is " + routerInfo.getTargetKey());
                        LoggerFactory.getTraceLogger().info("PageRouterImpl", "execStartUrl startApp  appId is " + routerInfo.getTargetKey());
                    } catch (Throwable th222) {
                        LoggerFactory.getTraceLogger().error("PageRouterImpl", th222);
                    }
                    // After startApp, control falls through to the null return, so this branch
                    // never produces a UrlRes.
                    LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, routerInfo.getTargetKey(), bundle2);
                } catch (Exception e2) {
                    PageRouterDataManager.traceMonitor(PageRouterDataManager.routeExceptionKey, "interupt url go to activity fail ,routerInfo is : " + urlReq.url + " , targetActivity is " + routerInfo.getTargetKey());
                    LoggerFactory.getTraceLogger().error("PageRouterImpl", e2);
                }
            }
        }
        // Reached when no rule matches, the type is unrecognised, or the activity branch failed.
        LoggerFactory.getTraceLogger().info("PageRouterImpl", "execStartUrl return UrlRes is null");
        return null;
    }

    /**
     * Rewrites an outgoing intent according to the rules. It returns the same Intent object,
     * possibly modified, and returns null input unchanged.
     */
    @Override
    public final Intent execStartActivity(Context context, Intent intent, int requestCode) {
        if (!configLoaded) {
            configLoaded = true;
            if (this.dataManager == null) {
                this.dataManager = PageRouterDataManager.getInstance();
            }
            PageRouterDataManager pageRouterDataManager = this.dataManager;
            // The config service is cached in a static field, so it is looked up only while it is
            // still null.
            if (PageRouterDataManager.sConfigService == null) {
                PageRouterDataManager.sConfigService = pageRouterDataManager.getConfigService();
            }
            if (PageRouterDataManager.sConfigService == null) {
                LoggerFactory.getTraceLogger().info("PageRouterDataManager", "getPagerDataFromConfig sConfigService = null");
            } else if (!pageRouterDataManager.loaded) {
                String config = PageRouterDataManager.sConfigService.getConfig("pageswitch_android");
                if (TextUtils.isEmpty(config)) {
                    LoggerFactory.getTraceLogger().info("PageRouterDataManager", "getPagerDataFromConfig TextUtils.isEmpty(json)");
                } else {
                    pageRouterDataManager.parseRouterJson(config);
                }
                // Marked loaded even when the config is empty, so an empty config is not read
                // again.
                pageRouterDataManager.loaded = true;
            }
        }
        // Only explicit intents are routed; intents without a component pass through untouched.
        if (intent != null && intent.getComponent() != null) {
            if (context != null) {
                LoggerFactory.getTraceLogger().info("PageRouterImpl", "execStartActivity, context is " + context.toString() + " , intent is " + intent.toString());
            }
            // Matches the target activity's class name against rules of the "activity" category,
            // handing over the intent as well.
            RouterInfo routerInfo = this.dataManager.getRouterInfo(intent.getComponent().getClassName(), "activity", intent);
            if (routerInfo != null) {
                Bundle bundle;
                PageRouterDataManager.traceMonitor(PageRouterDataManager.routeActivityKey, "routerInfo is " + routerInfo.toString());
                // Existing extras are reused, so the caller's extras survive the rewrite.
                Bundle extras = intent.getExtras();
                if (extras == null) {
                    bundle = new Bundle();
                } else {
                    bundle = extras;
                }
                ComponentName component = null;
                // h5 and app targets are both sent to RouterActivity with the target key in
                // "rout_target_key". Activity targets go straight to their class, which may be in
                // another package via "package/class".
                if ("h5".equals(routerInfo.getTargetType())) {
                    component = getComponent("com.alipay.mobile.pagerouter.impl.RouterActivity");
                    bundle.putString("rout_target_key", routerInfo.getTargetKey());
                } else if ("activity".equals(routerInfo.getTargetType())) {
                    component = getComponent(routerInfo.getTargetKey());
                } else if ("app".equals(routerInfo.getTargetType())) {
                    component = getComponent("com.alipay.mobile.pagerouter.impl.RouterActivity");
                    bundle.putString("rout_target_key", routerInfo.getTargetKey());
                } else {
                    // Unknown type: component stays null, so the intent is returned as it came in.
                    LoggerFactory.getTraceLogger().info("PageRouterImpl", "execStartActivity  not support type :" + routerInfo.getTargetKey() + " yet");
                }
                if (component != null) {
                    MicroApplication topRunningApp;
                    try {
                        // A top running ActivityApplication that has started no activities is
                        // destroyed before the redirect. Any Throwable here is only logged, and
                        // the rewrite still proceeds.
                        topRunningApp = LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp();
                        if (topRunningApp instanceof ActivityApplication) {
                            if (((ActivityApplication) topRunningApp).getStartActivityCount() == 0) {
                                LoggerFactory.getTraceLogger().info("PageRouterImpl", "topRunningApp startActivityCount 0 destroy,topRunningApp is " + topRunningApp.toString());
                                topRunningApp.destroy(null);
                            } else {
                                LoggerFactory.getTraceLogger().info("PageRouterImpl", "topRunningApp startActivityCount !=0 ,topRunningApp is " + topRunningApp.toString());
                            }
                        } else {
                            LoggerFactory.getTraceLogger().info("PageRouterImpl", "topRunningApp is not ActivityApplication ,topRunningApp is " + topRunningApp.toString());
                        }
                    } catch (Throwable th) {
                        LoggerFactory.getTraceLogger().info("PageRouterImpl", " topRunningApp.destroy(null) error");
                        PageRouterDataManager.traceMonitor(PageRouterDataManager.routeExceptionKey, " topRunningApp.destroy(null) error");
                        LoggerFactory.getTraceLogger().error("PageRouterImpl", th);
                    }
                    // routtype is written after the merge, so a rule parameter with that key
                    // cannot override it.
                    mergeParams(routerInfo.getTargetParam(), bundle);
                    bundle.putString("routtype", routerInfo.getTargetType());
                    intent.putExtras(bundle);
                    // The component is swapped last, after the extras are in place, so the caller
                    // launches the routed target with the merged bundle.
                    intent.setComponent(component);
                } else {
                    LoggerFactory.getTraceLogger().info("PageRouterImpl", "componentName == null, return source intent");
                }
            }
            LoggerFactory.getTraceLogger().info("PageRouterImpl", "return intent is " + intent.toString());
        }
        return intent;
    }
}

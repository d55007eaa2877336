/*
 * Reads permission guide configurations from the config service, picks the entry that matches the
 * device maker and ROM, builds an intent for the settings screen it names, and either shows an
 * alert offering to open it or launches it directly. onCreate must run before any lookup, because
 * it sets the manufacturer and ROM key that the lookup and regex matching use. A launch registers
 * an advice on the activities' onUserLeaveHint so that the app leaving the foreground is recorded.
 * Two seconds later a timer task removes the advice and reports finish if that happened, or
 * failure if not. Results pass through a wrapper, so a null caller callback only causes a log
 * line.
 */
package com.alipay.mobile.framework.service.ext.impl.guide;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.aspect.ExecutionAdvice;
import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.base.commonbiz.R;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.PermissionGuideService;
import com.alipay.mobile.framework.service.ext.PermissionGuideService.GuideCfgInfo;
import com.alipay.mobile.framework.service.ext.PermissionGuideService.LaunchCallback;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public class PermissionGuideServiceImpl extends PermissionGuideService {
    private String manufacturer;
    private String romKey;
    /**
     * The daemon timer is shared by every launch, so result tasks run one after another on a
     * single background thread, and this thread does not keep the process alive.
     */
    private final Timer timer = new Timer("PermissionGuideService", true);

    /* Marks that the app went to background while the guide was being launched. */
    class UserLeaveHintAdvice extends ExecutionAdvice {
        private final String guideType;
        /**
         * The flag is atomic because the advice sets it from the activity callback, while the
         * result task reads it on the timer thread.
         */
        final AtomicBoolean inBackground = new AtomicBoolean(false);

        UserLeaveHintAdvice(String str) {
            this.guideType = str;
        }

        public Pair onExecutionAround(String executionId, Object target, Object[] params) {
            return null;
        }

        /**
         * When any advised onUserLeaveHint runs, the flag is set. The delayed task takes this as
         * the sign that the launched settings screen took the user away from the app.
         */
        public void onExecutionBefore(String executionId, Object target, Object[] params) {
            LoggerFactory.getTraceLogger().info("PermissionGuideService", this.guideType + ": GotoBackground");
            this.inBackground.set(true);
        }

        public void onExecutionAfter(String executionId, Object target, Object[] params) {
        }
    }

    /* Reports the launch result once the background check period is over. */
    class LaunchResultTask extends TimerTask {
        private final ExecutionAdvice advice;
        private final LaunchCallback callbackWrapper;
        private final String guideType;

        LaunchResultTask(ExecutionAdvice executionAdvice, String str, LaunchCallback launchCallback) {
            this.advice = executionAdvice;
            this.guideType = str;
            this.callbackWrapper = launchCallback;
        }

        public void run() {
            // The advice is removed first, so later leave hints no longer change this launch's
            // flag. A true flag then becomes onLaunchFinish, and false becomes onLaunchFail with a
            // null throwable.
            FrameworkPointCutManager.getInstance().unRegisterPointCutAdvice(this.advice);
            PermissionGuideServiceImpl.this.notifyLaunchResult(this.guideType, ((UserLeaveHintAdvice) this.advice).inBackground.get(), null, this.callbackWrapper);
        }
    }

    class GuideClickListener implements OnClickListener {
        private final GuideCfgInfo info;
        private final LaunchCallback launchCallback;
        private final String source;
        private final String type;

        GuideClickListener(String str, GuideCfgInfo guideCfgInfo, LaunchCallback launchCallback, String str2) {
            this.type = str;
            this.info = guideCfgInfo;
            this.launchCallback = launchCallback;
            this.source = str2;
        }

        /**
         * The button index is ignored, because this listener is only attached to the confirm
         * button of the alert.
         */
        public void onClick(DialogInterface dialog, int which) {
            PermissionGuideServiceImpl.this.launchGuideInternal(this.type, this.info, this.launchCallback, this.source);
        }
    }

    /**
     * Strings come from the resources of the common business bundle. Any failure is logged and
     * yields null, so alert titles and button texts may be null.
     */
    private static String loadString(int stringId) {
        try {
            return AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-businesscommon-commonbiz").getString(stringId);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("PermissionGuideService", t);
            return null;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        // The lowercased manufacturer, or "default" when empty, becomes the suffix of the first
        // config key that findGuideCfgInfo tries.
        this.manufacturer = Build.MANUFACTURER;
        if (TextUtils.isEmpty(this.manufacturer)) {
            this.manufacturer = "default";
        } else {
            this.manufacturer = this.manufacturer.toLowerCase();
        }
        this.romKey = Build.BRAND;
        // An empty brand gives a key of the form "default#<romVersion>".
        if (TextUtils.isEmpty(this.romKey)) {
            this.romKey = "default";
        } else {
            this.romKey = this.romKey.toLowerCase();
        }
        // romKey has the form "<brand>#<romVersion>" in lower case, for example "brand#v9". The
        // lowercased rom regexes in the config are matched against it.
        this.romKey = new StringBuilder(String.valueOf(this.romKey)).append("#").append(LoggerFactory.getDeviceProperty().getRomVersion()).toString().toLowerCase();
    }

    protected void onDestroy(Bundle savedInstanceState) {
    }

    /**
     * Tries "permission_guide_<type>_<manufacturer>" first, then "permission_guide_<type>". For
     * example, type "AutoBoot" on maker "acme" tries "permission_guide_autoboot_acme", then
     * "permission_guide_autoboot". The value is parsed as a JSON array of entries. The first entry
     * whose rom regex is found in romKey is returned at once. Entries whose rom is "default" are
     * fallbacks, and since each one overwrites retVal, the last such entry wins. Entries with a
     * null rom are skipped. The result is null for a null type, a missing service or config, a
     * parse error, or no match and no default.
     */
    public GuideCfgInfo findGuideCfgInfo(String type) {
        GuideCfgInfo retVal = null;
        if (type != null) {
            type = type.toLowerCase();
            ConfigService configService = (ConfigService) getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
            if (configService == null) {
                LoggerFactory.getTraceLogger().error("PermissionGuideService", "configService not found");
            } else {
                String guideCfg = configService.getConfig(new StringBuilder("permission_guide_").append(type).append("_").append(this.manufacturer).toString());
                if (guideCfg == null) {
                    guideCfg = configService.getConfig(new StringBuilder("permission_guide_").append(type).toString());
                }
                if (guideCfg != null) {
                    LoggerFactory.getTraceLogger().info("PermissionGuideService", "guideCfg=" + guideCfg);
                    List<GuideCfgInfo> list = null;
                    try {
                        // On a parse error, list stays null and the method falls through to return
                        // null.
                        list = JSONArray.parseArray(guideCfg, GuideCfgInfo.class);
                    } catch (Exception e) {
                        LoggerFactory.getTraceLogger().error("PermissionGuideService", e);
                    }
                    if (list != null) {
                        boolean hasDefault = false;
                        for (GuideCfgInfo info : list) {
                            if (info != null) {
                                if (info.rom != null) {
                                    if ("default".equalsIgnoreCase(info.rom)) {
                                        hasDefault = true;
                                        retVal = info;
                                    } else {
                                        boolean romMacthed = false;
                                        try {
                                            // find() matches anywhere in the key, so a rom of "v9"
                                            // matches "brand#v9". An invalid pattern is logged and
                                            // counts as no match.
                                            romMacthed = Pattern.compile(info.rom.toLowerCase()).matcher(this.romKey).find();
                                        } catch (Throwable t) {
                                            LoggerFactory.getTraceLogger().error("PermissionGuideService", t);
                                        }
                                        if (romMacthed) {
                                            return info;
                                        }
                                    }
                                }
                            }
                        }
                        if (hasDefault) {
                            return retVal;
                        }
                        return null;
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * Returns an intent only if the package manager resolves it to an activity, and null for a
     * null entry.
     */
    public Intent generateTargetIntent(GuideCfgInfo info) {
        LoggerFactory.getTraceLogger().info("PermissionGuideService", "generateTargetIntent:" + info);
        if (info == null) {
            return null;
        }
        Intent targetIntent = new Intent();
        if (info.cmp != null) {
            // cmp has the form "package/class". A class starting with "." is relative, so
            // "com.example/.Settings" gives the class "com.example.Settings". A cmp that does not
            // split into exactly two parts is ignored.
            String[] strs = info.cmp.split("/");
            if (strs != null && strs.length == 2) {
                String pkg = strs[0];
                String cls = strs[1];
                if (cls.startsWith(".")) {
                    cls = new StringBuilder(String.valueOf(pkg)).append(cls).toString();
                }
                targetIntent.setClassName(pkg, cls);
            }
        }
        if (info.act != null) {
            targetIntent.setAction(info.act);
        }
        // NEW_TASK is needed because launchGuideInternal may start this intent from the
        // application context rather than an activity.
        targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ResolveInfo ri = getMicroApplicationContext().getApplicationContext().getPackageManager().resolveActivity(targetIntent, 0);
        if (ri == null || ri.activityInfo == null) {
            LoggerFactory.getTraceLogger().info("PermissionGuideService", "generateTargetIntent: return null");
            return null;
        }
        LoggerFactory.getTraceLogger().info("PermissionGuideService", "generateTargetIntent: return " + targetIntent);
        return targetIntent;
    }

    public boolean isPermissionGuideValid(String type) {
        GuideCfgInfo config = findGuideCfgInfo(type);
        if (config == null) {
            return false;
        }
        // A guide is valid when an entry exists and either it names neither a component nor an
        // action, making it a message-only guide, or its intent resolves.
        if (!(config.cmp == null && config.act == null) && generateTargetIntent(config) == null) {
            LoggerFactory.getTraceLogger().info("PermissionGuideService", "isPermissionGuideValid return false");
            return false;
        }
        LoggerFactory.getTraceLogger().info("PermissionGuideService", "isPermissionGuideValid return true");
        return true;
    }

    public boolean startPermissionGuide(String type) {
        return startPermissionGuide(type, null, "default");
    }

    /**
     * Returns true whenever a config entry is found, even when no settings screen can be opened.
     * In that case the alert has no confirm text and no listener, so only the dismiss button does
     * anything.
     */
    public boolean startPermissionGuide(String type, LaunchCallback launchCallback, String source) {
        GuideCfgInfo config = findGuideCfgInfo(type);
        if (config == null) {
            return false;
        }
        String confirmStr = null;
        OnClickListener listener = null;
        if (generateTargetIntent(config) != null) {
            confirmStr = loadString(R.string.permissionSetting);
            if (config.label != null) {
                // A label in the config overrides the loaded "permission setting" button text.
                confirmStr = config.label;
            }
            listener = new GuideClickListener(type, config, launchCallback, source);
        }
        String title = config.title;
        // The built-in titles cover only the healthpermit, autoboot and keepalive types, compared
        // case-insensitively. Other types keep a null title.
        if (title == null) {
            if ("healthpermit".equalsIgnoreCase(type)) {
                title = loadString(R.string.guiderTitleHealth);
            } else if ("autoboot".equalsIgnoreCase(type)) {
                title = loadString(R.string.guiderTitleAuto);
            } else if ("keepalive".equalsIgnoreCase(type)) {
                title = loadString(R.string.guiderTitleKeepAlive);
            }
        }
        // The last button uses the loaded confirm text with a null listener, so it only closes the
        // alert.
        getMicroApplicationContext().Alert(title, config.msg, confirmStr, listener, loadString(R.string.permissionConfirm), null);
        LoggerFactory.getTraceLogger().info("PermissionGuideService", "startPermissionGuide return true");
        return true;
    }

    public void launchGuide(String type, GuideCfgInfo info, LaunchCallback launchCallback) {
        launchGuideInternal(type, info, launchCallback, "default");
    }

    private void launchGuideInternal(String guideType, GuideCfgInfo info, LaunchCallback launchCallback, String source) {
        Intent intent = generateTargetIntent(info);
        // Every launch result, including the immediate failure below, goes through this wrapper,
        // so launchCallback may be null.
        LaunchCallback callbackWrapper = new PermissionGuideServiceImpl$LaunchCallbackWrapper(launchCallback, source);
        if (intent == null) {
            callbackWrapper.onLaunchFail(guideType, new Throwable("intent is null"));
            return;
        }
        Context appContext = getMicroApplicationContext().getApplicationContext();
        ExecutionAdvice advice = new UserLeaveHintAdvice(guideType);
        // The advice is registered before startActivity, so a leave hint raised by the launch
        // itself is already recorded.
        FrameworkPointCutManager.getInstance().registerPointCutAdvice(new String[]{"void com.alipay.mobile.framework.app.ui.BaseActivity.onUserLeaveHint()", "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onUserLeaveHint()"}, advice);
        try {
            // Each launch has its own flag. It is reset here, after the advice is registered and
            // before the activity starts.
            ((UserLeaveHintAdvice) advice).inBackground.set(false);
            LoggerFactory.getTraceLogger().info("PermissionGuideService", guideType + ", launch begin:" + intent);
            // The top activity is used when one is still referenced. Otherwise the application
            // context starts the intent, which relies on NEW_TASK.
            if (getMicroApplicationContext().getTopActivity() == null || getMicroApplicationContext().getTopActivity().get() == null) {
                appContext.startActivity(intent);
            } else {
                getMicroApplicationContext().getTopActivity().get().startActivity(intent);
            }
            // The result is decided two seconds after the start. If the app has not left the
            // foreground by then, the launch is reported as failed.
            this.timer.schedule(new LaunchResultTask(advice, guideType, callbackWrapper), TimeUnit.SECONDS.toMillis(2));
        } catch (Throwable t) {
            // If starting or scheduling throws, the advice is removed at once and failure is
            // reported with the throwable, with no delayed check.
            FrameworkPointCutManager.getInstance().unRegisterPointCutAdvice(advice);
            notifyLaunchResult(guideType, false, t, callbackWrapper);
        }
    }

    /**
     * verifyLauncher true maps to onLaunchFinish, and false maps to onLaunchFail with t, which is
     * null when the two-second check simply saw no leave hint.
     */
    private static void notifyLaunchResult(String guideType, boolean verifyLauncher, Throwable t, LaunchCallback callback) {
        if (callback != null) {
            LoggerFactory.getTraceLogger().info("PermissionGuideService", "guideType:" + guideType + ",verifyLauncher:" + verifyLauncher + ",exception:" + t);
            if (verifyLauncher) {
                callback.onLaunchFinish(guideType);
            } else {
                callback.onLaunchFail(guideType, t);
            }
        }
    }
}

/*
 * Advice hook that the aspect runtime calls with a method signature string, the target object and
 * its arguments; only onExecutionBefore does any work. It matches the signature against fixed
 * strings. A sub-app start call reports a "subappStart" client event. Back presses and finish
 * calls on the two framework base activities store an action ID, token and timestamp as log
 * parameters. onCreate, onResume, onPause and focus gain pass the activity to the TrackIntegrator
 * singleton, and errors in the activity branch are logged rather than rethrown.
 */
package com.alipay.mobile.monitor.track.advice;

import android.app.Activity;
import android.app.Application;
import android.util.Pair;

import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.MD5Util;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.monitor.track.TrackIntegrator;

/**
 * Track advice that integrates with Alipay framework activity lifecycle.
 */
public class FrameworkTrackAdvice implements Advice {

    @Override
    public void onExecutionBefore(String signature, Object target, Object[] args) {
        // Matching uses exact string equality, so a signature formatted even slightly differently
        // by the weaving layer makes its branch stop firing without any error.
        if ("void com.alipay.mobile.core.impl.MicroApplicationContextImpl.doStartApp(String, String, Bundle)".equals(signature)) {
            // Guards against a null or short args array; the second argument is reported only when
            // it is a String, otherwise no event is sent.
            if (args != null && args.length >= 2 && args[1] instanceof String) {
                LoggerFactory.getLogContext().notifyClientEvent("subappStart", (String) args[1]);
            }
        } else if (target instanceof Activity) {
            Activity activity = (Activity) target;
            // Every tracking call in the activity branch sits inside this try, so a failure is
            // logged here instead of propagating out of the advice.
            try {
                if ("void com.alipay.mobile.framework.app.ui.BaseActivity.onBackPressed()".equals(signature)
                        || "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onBackPressed()".equals(signature)
                        || "void com.alipay.mobile.framework.app.ui.BaseActivity.finish()".equals(signature)
                        || "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.finish()".equals(signature)) {
                    // The runtime class name is used, not the base class named in the signature,
                    // so a subclass x.MainActivity finishing yields "x.MainActivity|finish".
                    StringBuilder builder = new StringBuilder(target.getClass().getName()).append('|');
                    if ("void com.alipay.mobile.framework.app.ui.BaseActivity.finish()".equals(signature)
                            || "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.finish()".equals(signature)) {
                        builder.append("finish");
                    } else {
                        builder.append("onBackPressed");
                    }
                    String actionID = builder.toString();

                    // One millisecond timestamp feeds both the token hash and the actionTimestamp
                    // parameter, so the two always agree for a given action.
                    String actionTimestamp = Long.toString(System.currentTimeMillis());
                    Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
                    // The token is "A" followed by the MD5 of the getmDid() value concatenated
                    // with the timestamp string.
                    String actionToken = "A" + MD5Util.encrypt(DeviceInfo
                            .createInstance(application).getmDid() + actionTimestamp);

                    LoggerFactory.getTraceLogger().info(this.getClass().getSimpleName(), "actionid=" + actionID);
                    // Each of the four keys is written twice, once as a context param and once as
                    // a local param, with actionDesc set to an empty string in both.
                    LoggerFactory.getLogContext().putContextParam("actionToken", actionToken);
                    LoggerFactory.getLogContext().putContextParam("actionID", actionID);
                    LoggerFactory.getLogContext().putContextParam("actionTimestamp", actionTimestamp);
                    LoggerFactory.getLogContext().putContextParam("actionDesc", "");

                    LoggerFactory.getLogContext().putLocalParam("actionToken", actionToken);
                    LoggerFactory.getLogContext().putLocalParam("actionID", actionID);
                    LoggerFactory.getLogContext().putLocalParam("actionTimestamp", actionTimestamp);
                    LoggerFactory.getLogContext().putLocalParam("actionDesc", "");
                } else {
                    if ("void com.alipay.mobile.framework.app.ui.BaseActivity.onResume()".equals(signature)
                            || "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onResume()".equals(signature)) {
                        // The ActivityApplication can only be found on the two framework base
                        // classes; for any other Activity it stays null, no subappResume event is
                        // sent, and enterActivity still runs.
                        ActivityApplication application = null;
                        if (target instanceof BaseActivity) {
                            application = ((BaseActivity) target).getActivityApplication();
                        } else if (target instanceof BaseFragmentActivity) {
                            application = ((BaseFragmentActivity) target).getActivityApplication();
                        }
                        if (application != null) {
                            LoggerFactory.getLogContext().notifyClientEvent("subappResume", application.getAppId());
                        }
                        TrackIntegrator.getInstance().enterActivity(activity);
                    } else if ("void com.alipay.mobile.framework.app.ui.BaseActivity.onPause()".equals(signature)
                            || "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onPause()".equals(signature)) {
                        TrackIntegrator.getInstance().leaveActivity(activity);
                    } else if ("void com.alipay.mobile.framework.app.ui.BaseActivity.onWindowFocusChanged(boolean)".equals(signature)
                            || "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onWindowFocusChanged(boolean)".equals(signature)) {
                        // Unboxes the focus flag, so only gaining focus is reported and losing
                        // focus is ignored; a null or empty args array throws here and lands in
                        // the catch below.
                        if ((Boolean) args[0]) {
                            TrackIntegrator.getInstance().displayActivity(activity);
                        }
                    } else if ("void com.alipay.mobile.framework.app.ui.BaseActivity.onCreate(Bundle)".equals(signature)
                            || "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onCreate(Bundle)".equals(signature)) {
                        TrackIntegrator.getInstance().createActivity(activity);
                    }
                }
            } catch (Exception e) {
                // The throwable is logged under a fixed tag string rather than this class's simple
                // name used above.
                LoggerFactory.getTraceLogger().error("BehavorLoggingAdvice", e);
            }
        }
    }

    @Override
    public void onExecutionAfter(String signature, Object target, Object[] args) {

    }

    @Override
    public void onCallBefore(String signature, Object target, Object[] args) {

    }

    @Override
    public void onCallAfter(String signature, Object target, Object[] args) {

    }

    /**
     * Both around hooks return null instead of a Pair, so this advice supplies no around
     * behaviour.
     */
    @Override
    public Pair<Boolean, Object> onExecutionAround(String signature, Object target, Object[] args) {
        return null;
    }

    @Override
    public Pair<Boolean, Object> onCallAround(String signature, Object target, Object[] args) {
        return null;
    }
}

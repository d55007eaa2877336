/*
 * Aspect advice that feeds framework activity events into auto-tracking and logging. The
 * constructor launches AutoTracker with the holder and adapter implementations before any hook
 * runs. onExecutionBefore dispatches on the exact intercepted method signature. Touch dispatch
 * refreshes the view delegate and forwards the event to the track agent, and lifecycle calls are
 * forwarded to the agent. Back and finish also write an action token into the log context, and
 * pause flushes logs at most once per MIN_INTERVAL. onExecutionAfter reports the engine type when
 * a sub-app starts, and the remaining hooks do nothing.
 */
package com.alipay.mobile.tianyanadapter.autotracker.advice;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;

import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.MD5Util;
import com.alipay.mobile.common.monitor.api.reflect.DeviceInfoReflector;
import com.alipay.mobile.forerunner.db.CounterManager;
import com.alipay.mobile.framework.LauncherActivityAgent;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ApplicationDescription;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.monitor.track.AutoTracker;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.tianyanadapter.autotracker.AutoTrackerAdapterImpl;
import com.alipay.mobile.tianyanadapter.autotracker.AutoTrackerHolderImpl;
import com.alipay.mobile.tianyanadapter.autotracker.agent.TrackAgentManager;

public class FrameworkTrackAdvice implements Advice {
    // 两次flush的最小间隔(单位：ms)
    public static int MIN_INTERVAL = 3000;

    //上一次flush的时间
    private long lastFlushTime = 0;

    /**
     * The holder is registered through launch and the adapter through the setter, so AutoTracker
     * can call back into both from the first intercepted event.
     */
    public FrameworkTrackAdvice() {
        AutoTracker.getImpl().launch(new AutoTrackerHolderImpl());
        AutoTracker.getImpl().setAutoTrackerAdapter(new AutoTrackerAdapterImpl());
    }

    /**
     * The call hooks and around hooks are unused by this advice; both around variants return null.
     */
    @Override
    public Pair onCallAround(String signature, Object thisPoint, Object[] args) {
        return null;
    }

    @Override
    public void onCallBefore(String signature, Object thisPoint, Object[] args) {
    }

    @Override
    public void onCallAfter(String signature, Object thisPoint, Object[] args) {
    }

    @Override
    public Pair onExecutionAround(String signature, Object thisPoint, Object[] args) {
        return null;
    }

    // 子应用启动后上报引擎类型
    @Override
    public void onExecutionAfter(String signature, Object thisPoint, Object[] args) {
        // The second argument of doStartApp is taken as the app id; the event is reported only
        // when at least two args exist and args[1] is a String.
        if ("void com.alipay.mobile.core.impl.MicroApplicationContextImpl.doStartApp(String, String, Bundle)".equals(signature)
                && args != null && args.length >= 2 && args[1] instanceof String) {
            String appId = (String) args[1];
            ApplicationDescription appDes = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .findDescriptionByAppId(appId);
            // A missing description means the app is not installed, so only a warning is logged
            // and no event is sent.
            if (appDes == null) {
                LoggerFactory.getTraceLogger().warn("FrameworkTrackAdvice", "appDes is null,not install");
            } else {
                String engineType = appDes.getEngineType();
                // A null or empty engine type is reported as NativeApp, so the payload becomes
                // "<appId>,NativeApp".
                if (TextUtils.isEmpty(engineType)) {
                    engineType = "NativeApp";
                }
                LoggerFactory.getLogContext().notifyClientEvent("subappStart", appId + "," + engineType);
            }
        }
    }

    // 活动点击
    static final String SIG_startAppTriggerFromUnkown = "boolean com.alipay.mobile.framework.app.ui.BaseActivity.dispatchTouchEvent(MotionEvent)";
    /**
     * The two constants cover touch dispatch in both base activity classes, and they are compared
     * against the signature in both branches below.
     */
    static final String SIG_startAppTriggerFromUnkownV4 = "boolean com.alipay.mobile.framework.app.ui.BaseFragmentActivity.dispatchTouchEvent(MotionEvent)";

    @Override
    public void onExecutionBefore(String signature, Object thisPoint, Object[] args) {
        // isValid turns true only when the launcher-agent branch handled an ACTION_DOWN; the
        // Activity branch then skips forwarding that same down event again.
        boolean isValid = false;
        // Without a target object neither branch can run, so the call ends after a warning.
        if (null == thisPoint) {
            LoggerFactory.getTraceLogger().warn("FrameworkTrackAdvice", "thisPoint is null");
            return;
        }
        // Throwable is caught here so that a tracking failure is logged instead of escaping into
        // the intercepted touch dispatch.
        if (thisPoint instanceof LauncherActivityAgent) {
            try {
                if (SIG_startAppTriggerFromUnkown.equals(signature) || SIG_startAppTriggerFromUnkownV4.equals(signature)) {
                    if (null != args && args.length > 0 && args[0] instanceof MotionEvent) {
                        MotionEvent ev = (MotionEvent) args[0];
                        // Only ACTION_DOWN, the start of a gesture, refreshes the view delegate,
                        // but every MotionEvent is still forwarded to the agent.
                        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                            TrackIntegrator.getInstance().refreshViewDelegate();
                            isValid = true;
                        }
                        TrackAgentManager.getInstance().getTrackAgent().onTouchEvent(ev);
                    }
                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("FrameworkTrackAdvice", e);
            }
        }
        // This is a separate if, not an else, so an object that is both a LauncherActivityAgent
        // and an Activity goes through both branches.
        if (thisPoint instanceof Activity) {
            Activity activity = (Activity) thisPoint;
            try {
                if (SIG_startAppTriggerFromUnkown.equals(signature) || SIG_startAppTriggerFromUnkownV4.equals(signature)) {
                    if (null != args && args.length > 0 && args[0] instanceof MotionEvent) {
                        MotionEvent ev = (MotionEvent) args[0];
                        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                            TrackIntegrator.getInstance().refreshViewDelegate();
                        }
                        // A down event already forwarded by the launcher-agent branch is not sent
                        // twice; other actions are forwarded here regardless of isValid.
                        if (!isValid) {
                            TrackAgentManager.getInstance().getTrackAgent().onTouchEvent(ev);
                        }
                    }
                } else if ("void com.alipay.mobile.framework.app.ui.BaseActivity.onBackPressed()".equals(signature)
                        || "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onBackPressed()".equals(signature)
                        || "void com.alipay.mobile.framework.app.ui.BaseActivity.finish()".equals(signature)
                        || "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.finish()".equals(signature)) {
                    // Each of the four signatures has its own agent callback; the activity
                    // variants pass the Activity, while the fragment variants take no argument.
                    if ("void com.alipay.mobile.framework.app.ui.BaseActivity.onBackPressed()".equals(signature)) {
                        TrackAgentManager.getInstance().getTrackAgent().onActivityBackPressed(activity);
                    } else if ("void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onBackPressed()".equals(signature)) {
                        TrackAgentManager.getInstance().getTrackAgent().onFragmentBackPressed();
                    } else if ("void com.alipay.mobile.framework.app.ui.BaseActivity.finish()".equals(signature)) {
                        TrackAgentManager.getInstance().getTrackAgent().onActivityFinish(activity);
                    } else if ("void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.finish()".equals(signature)) {
                        TrackAgentManager.getInstance().getTrackAgent().onFragmentFinish();
                    }

                    // The action id is the runtime class name, a '|' and the method kind, for
                    // example "com.example.MainActivity|finish" or
                    // "com.example.MainActivity|onBackPressed".
                    StringBuilder actionId = new StringBuilder(thisPoint.getClass().getName()).append('|');
                    if ("void com.alipay.mobile.framework.app.ui.BaseActivity.finish()".equals(signature)
                            || "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.finish()".equals(signature)) {
                        actionId.append("finish");
                    } else {
                        actionId.append("onBackPressed");
                    }
                    String actionIdString = actionId.toString();
                    String actionTimestamp = Long.toString(System.currentTimeMillis());
                    String mDid = DeviceInfoReflector.getmDid(LauncherApplicationAgent.getInstance().getApplicationContext());
                    // The token is "A" followed by the MD5 of the device id concatenated with the
                    // millisecond timestamp string, so each action at a distinct millisecond gets
                    // a distinct token.
                    String actionToken = "A" + MD5Util.encrypt(mDid + actionTimestamp);
                    LoggerFactory.getTraceLogger().info(getClass().getSimpleName(), "actionid=" + actionIdString);
                    // The same four values are written both as context params and as local params,
                    // and actionDesc is reset to empty each time.
                    LoggerFactory.getLogContext().putContextParam("actionToken", actionToken);
                    LoggerFactory.getLogContext().putContextParam("actionID", actionIdString);
                    LoggerFactory.getLogContext().putContextParam("actionTimestamp", actionTimestamp);
                    LoggerFactory.getLogContext().putContextParam("actionDesc", "");
                    LoggerFactory.getLogContext().putLocalParam("actionToken", actionToken);
                    LoggerFactory.getLogContext().putLocalParam("actionID", actionIdString);
                    LoggerFactory.getLogContext().putLocalParam("actionTimestamp", actionTimestamp);
                    LoggerFactory.getLogContext().putLocalParam("actionDesc", "");
                } else if ("void com.alipay.mobile.framework.app.ui.BaseActivity.onResume()".equals(signature) ||
                        "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onResume()".equals(signature)) {
                    // The ActivityApplication is resolved the same way as in
                    // AutoTrackerAdapterImpl, with BaseActivity checked first.
                    ActivityApplication activityApplication = null;
                    if (activity instanceof BaseActivity) {
                        activityApplication = ((BaseActivity) activity).getActivityApplication();
                    } else if (activity instanceof BaseFragmentActivity) {
                        activityApplication = ((BaseFragmentActivity) activity).getActivityApplication();
                    }

                    // subappResume is sent only when an application is found, but the track agent
                    // is told of the resume in every case.
                    if (activityApplication != null) {
                        LoggerFactory.getLogContext().notifyClientEvent("subappResume", activityApplication.getAppId());
                    }
                    TrackAgentManager.getInstance().getTrackAgent().onActivityResume(activity);
                } else if ("void com.alipay.mobile.framework.app.ui.BaseActivity.onPause()".equals(signature) ||
                        "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onPause()".equals(signature)) {
                    //埋点建模监听
                    TrackAgentManager.getInstance().getTrackAgent().onActivityPause(activity);

                    // This trace line is logged on every pause, even when the throttle below skips
                    // the flush.
                    LoggerFactory.getTraceLogger().info("FrameworkTrackAdvice", "flushLog");
                    // Because lastFlushTime starts at 0, the first pause always flushes. With
                    // MIN_INTERVAL 3000, a flush at 10000 ms means a pause at 12000 is skipped
                    // (2000 is not greater than 3000), while one at 13001 flushes. Math.abs also
                    // lets a backward clock jump larger than the interval trigger a flush.
                    if ((Math.abs(System.currentTimeMillis() - lastFlushTime) > MIN_INTERVAL)) {
                        LoggerFactory.getLogContext().flush(null, false);
                        CounterManager.getInstance().commit();
                        // The time is taken after the flush and counter commit, and it is updated
                        // only when a flush actually ran.
                        lastFlushTime = System.currentTimeMillis();
                        LoggerFactory.getLogContext().notifyClientEvent("switchPage", null);
                    }
                } else if ("void com.alipay.mobile.framework.app.ui.BaseActivity.onWindowFocusChanged(boolean)".equals(signature) ||
                        "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onWindowFocusChanged(boolean)".equals(signature)) {
                    // Unboxing args[0] throws if it is missing, null or not a Boolean; the catch
                    // below logs that and skips the agent call.
                    boolean windowFocusChanged = (Boolean) args[0];

                    TrackAgentManager.getInstance().getTrackAgent().onActivityWindowFocusChanged(activity, windowFocusChanged);
                } else if ("void com.alipay.mobile.framework.app.ui.BaseActivity.onCreate(Bundle)".equals(signature) ||
                        "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onCreate(Bundle)".equals(signature)) {
                    //埋点建模监听
                    TrackAgentManager.getInstance().getTrackAgent().onActivityCreate(activity);
                } else if ("void com.alipay.mobile.framework.app.ui.BaseActivity.onDestroy()".equals(signature) ||
                        "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onDestroy()".equals(signature)) {
                    //埋点建模监听
                    TrackAgentManager.getInstance().getTrackAgent().onActivityDestroy(activity);
                }
            } catch (Exception e) {
                // Only Exception is caught in this branch, unlike Throwable in the launcher-agent
                // branch, and errors are logged under the BehavorLoggingAdvice tag.
                LoggerFactory.getTraceLogger().error("BehavorLoggingAdvice", e);
            }
        }
    }
}

/*
 * Handles backend throttling. processRpcControl parses a JSON control string, then checks that the
 * app is in the foreground, that the prevent flag is off, that no throttle window is open and that
 * no interceptor vetoes. If all pass, it records a new throttle window and posts a
 * ThrottleFlowLauncher to show the countdown screen. The interceptor list, the prevent flag and
 * the window timestamps are shared state, and every write to them happens under the instance lock.
 * onCreate registers an "active" scene with the RpcService when one is found.
 */
package com.alipay.mobile.base.scene.impl;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.base.scene.UserSceneService;
import com.alipay.mobile.base.scene.UserSceneService.ThrottleInterceptor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.common.RpcService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 后端流控的封装类
 */
public class UserSceneServiceImpl extends UserSceneService {
    private static final String TAG = UserSceneService.class.getSimpleName();
    /**
     * Set by preventThrottle; while it is true, processRpcControl only logs, and
     * ThrottleFlowActivity closes as soon as it starts.
     */
    private boolean throttlePrevented = false;
    /**
     * Holds ThrottleInterceptor entries in the order they were added; add does not check for
     * duplicates, and null entries are skipped in isIntercepted.
     */
    private List throttleInterceptors = new ArrayList();
    /**
     * The window bounds are epoch milliseconds; both stay zero until the first throttle, which
     * keeps isThrottle false.
     */
    private long throttleStartTime;
    private long throttleEndTime;

    /**
     * is background running
     */
    private boolean isBackgroundRunning() throws com.alipay.mobile.framework.permission.SecurityException {
        // Reports foreground only when the top activity of the most recent task belongs to this
        // package. An empty task list or any other exception reports background. A platform
        // SecurityException is logged and rethrown as the framework's SecurityException.
        try {
            ActivityManager activityManager = (ActivityManager)getMicroApplicationContext().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
            if (!runningTasks.isEmpty()) {
                ComponentName topActivity = runningTasks.get(0).topActivity;
                // 顶部Activity属于本应用，说明在前台运行
                if (topActivity.getPackageName().equals(getMicroApplicationContext().getApplicationContext().getPackageName())) {
                    return false;
                }
            }
        } catch (SecurityException e) {
            LoggerFactory.getTraceLogger().error(TAG, "GET_TASKS PERMISSION_DENIED");
            throw new com.alipay.mobile.framework.permission.SecurityException(e);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        return true;
    }

    @Override
    public void addThrottleInterceptor(ThrottleInterceptor throttleInterceptor) {
        synchronized (this) {
            LoggerFactory.getTraceLogger().info(TAG, "addThrottleInterceptor:" + throttleInterceptor);
            throttleInterceptors.add(throttleInterceptor);
        }
    }

    @Override
    public boolean isIntercepted() {
        synchronized (this) {
            // Asks each interceptor in insertion order and stops at the first one that returns
            // false; an empty list means not intercepted.
            Iterator iterator = throttleInterceptors.iterator();
            while (iterator.hasNext()) {
                ThrottleInterceptor throttleInterceptor = (ThrottleInterceptor) iterator.next();
                // 是否处理流控
                if (throttleInterceptor != null && !throttleInterceptor.handleThrottle()) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public boolean isThrottle() {
        long dropTime = System.currentTimeMillis();
        // Both bounds are strict: with start 1000 and a 3 s wait the end is 4000, so calls at 1000
        // or 4000 fall outside the window and a call at 2500 falls inside.
        return (dropTime > throttleStartTime && dropTime < throttleEndTime);
    }

    @Override
    public boolean isThrottlePrevent() {
        synchronized (this) {
            return throttlePrevented;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // 设置活跃流控组
        setupRpcActiveScene();
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }

    @Override
    public void preventThrottle(boolean prevent) {
        synchronized (this) {
            LoggerFactory.getTraceLogger().info(TAG, "preventThrottle:" + prevent);
            throttlePrevented = prevent;
        }
    }

    /**
     * 处理流控
     * @param rpcControl {"waittime":"3"}
     */
    @Override
    public void processRpcControl(String rpcControl) {
        // The whole check-and-launch runs under the lock, so two concurrent calls cannot both pass
        // isThrottle before a window is recorded; the nested calls take the same lock again, which
        // Java monitors allow.
        synchronized (this) {
            boolean isBackgroundRunning = false;
            try {
                isBackgroundRunning = isBackgroundRunning();
            } catch (com.alipay.mobile.framework.permission.SecurityException e) {
                LoggerFactory.getTraceLogger().error(TAG, "GET_TASKS PERMISSION_DENIED");
            }

            // The first check that holds only logs a warning and ends the call, without setting a
            // window or showing the screen.
            if (isBackgroundRunning) {
                LoggerFactory.getTraceLogger().warn(TAG, "isBackgroundRunning is true");
            } else if (isThrottlePrevent()) {
                LoggerFactory.getTraceLogger().warn(TAG, "isThrottlePrevent is true");
            } else if (isThrottle()) {
                LoggerFactory.getTraceLogger().warn(TAG, "isThrottleScene is true");
            } else     if (isIntercepted()) {
                LoggerFactory.getTraceLogger().warn(TAG, "isIntercepted is true");
            } else {
                int waitTime = 0;
                String title = null;
                String color = null;
                String background = null;
                String icon = null;
                LoggerFactory.getTraceLogger().info(TAG, "processRpcControl:" + rpcControl);
                Intent rpcControlActivityIntent = new Intent();
                try {
                    JSONObject rpcJsonObj = new JSONObject(rpcControl);
                    try {
                        // A missing or non-numeric waittime leaves 0, which returns below without
                        // a window.
                        waitTime = Integer.parseInt(rpcJsonObj.getString("waittime"));
                    } catch (Exception e1) {
                    }
                    if (waitTime > 0) {
                        // Caps the countdown at 60 seconds: a waittime of "90" becomes 60, which
                        // gives a 60000 ms window.
                        if (waitTime > 60) {
                            waitTime = 60;
                        }
                        rpcControlActivityIntent.putExtra("waittime", waitTime);
                        // Each optional string field is copied separately, so a missing key skips
                        // only that extra.
                        try {
                            title = rpcJsonObj.getString("title");
                            rpcControlActivityIntent.putExtra("title", title);
                        } catch (JSONException e1) {
                        }
                        try {
                            color = rpcJsonObj.getString("color");
                            rpcControlActivityIntent.putExtra("color", color);
                        } catch (JSONException e1) {
                        }
                        try {
                            background = rpcJsonObj.getString("background");
                            rpcControlActivityIntent.putExtra("background", background);
                        } catch (JSONException e1) {
                        }
                        try {
                            icon = rpcJsonObj.getString("icon");
                            rpcControlActivityIntent.putExtra("icon", icon);
                        } catch (JSONException e1) {
                        }
                    } else {
                        // 无有效等待时间，不触发流控
                        return;
                    }
                } catch (Exception e) {
                    // Malformed JSON is logged and nothing changes.
                    LoggerFactory.getTraceLogger().error(TAG, e);
                    return;
                }

                // The window is set before the screen is posted, so calls that arrive in the
                // meantime are dropped by isThrottle; waittime 3 at time T gives an end of T +
                // 3000.
                long dropTime = System.currentTimeMillis();
                this.throttleStartTime = dropTime;
                this.throttleEndTime = dropTime + TimeUnit.SECONDS.toMillis(waitTime);
                // The activity starts later on the main thread, after this lock has been released.
                new Handler(Looper.getMainLooper()).post(new ThrottleFlowLauncher(this, rpcControlActivityIntent));
            }
        }
    }

    @Override
    public void removeThrottleInterceptor(ThrottleInterceptor throttleInterceptor) {
        synchronized (this) {
            LoggerFactory.getTraceLogger().info(TAG, "removeThrottleInterceptor:" + throttleInterceptor);
            // ArrayList.remove drops only the first entry that equals the argument.
            throttleInterceptors.remove(throttleInterceptor);
        }
    }


    @Override
    public void setupRpcActiveScene() {
        // Does nothing when no RpcService is registered.
        RpcService rpcService = (RpcService) getMicroApplicationContext().findServiceByInterface(
                RpcService.class.getName());
        //使用5秒钟为流控组间隔
        if (rpcService != null) {
            rpcService.setScene(TimeUnit.SECONDS.toMillis(5), "active");
        }
    }
}

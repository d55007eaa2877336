/*
 * Handles uncaught exceptions passed in by the launcher. An RPC failure on a thread not named main
 * becomes a toast, an alert or a limit dialog, chosen by its alert value and error code. A
 * main-thread crash is checked against a few notification errors that can be survived once. In
 * default mode, everything else goes to the platform handler, which is found by reflection inside
 * the framework handler and cached. One instance is shared through getInstance, and
 * uncaughtException returns true only on the paths it handles itself.
 */
package com.alipay.mobile.framework.exception;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.alipay.mobile.base.commonbiz.R;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.ExceptionID;
import com.alipay.mobile.common.nativecrash.NativeCrashHandlerApi;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AlipayExceptionHandlerAgent implements LauncherApplicationAgent.ExceptionHandlerAgent {
    /**
     * Message id that removeStopMessage removes from the activity thread's handler; the value is
     * only ever passed to removeMessages.
     */
    public static final int SCHEDULE_CRASH = 134;

    private static AlipayExceptionHandlerAgent sInstance = null;
    /**
     * Set through setHandleByDefault; when true, uncaughtException hands non-RPC throwables to the
     * stored platform handler instead of trying to survive them.
     */
    private boolean handleByDefault = false;
    /**
     * Cached result of reflectDefaultHandler; once it is non-null the reflection is not repeated.
     */
    private Thread.UncaughtExceptionHandler defaultHandler = null;

    /**
     * Main-looper Handler used to post the limit dialog; handleRpcException creates it on first
     * need, and no lock guards that creation.
     */
    Handler handler = null;

    /**
     * 获取保存的默认异常处理器
     */
    private Thread.UncaughtExceptionHandler reflectDefaultHandler() {
        // Gets the current default handler. If its class is not named FrameworkExceptionHandler,
        // its declared fields are scanned for an object of that simple name; if none is found, the
        // top handler itself is probed. The chosen handler's private mDefaultHandler field is then
        // read. Any failure, including a null default handler or a missing field, is logged and
        // leaves the cache null, so the next call tries again.
        if (defaultHandler == null) {
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread
                .getDefaultUncaughtExceptionHandler();
            try {
                Thread.UncaughtExceptionHandler threadHandler = null;
                Class<?> cls = uncaughtExceptionHandler.getClass();
                if (!"FrameworkExceptionHandler".equals(cls.getSimpleName())) {

                    Field[] fields = cls.getDeclaredFields();
                    if (fields != null) {
                        for (Field field : fields) {
                            try {
                                field.setAccessible(true);
                                // A null field value throws on getClass; that is caught for each
                                // field, so the scan simply moves to the next one.
                                Object object = field.get(uncaughtExceptionHandler);
                                if ("FrameworkExceptionHandler".equals(object.getClass()
                                    .getSimpleName())) {
                                    threadHandler = (Thread.UncaughtExceptionHandler) object;
                                    break;
                                }
                            } catch (Throwable t1) {
                                LoggerFactory.getTraceLogger().error("AlipayExceptionHandlerAgent",
                                    t1);
                            }
                        }
                    }
                } else {
                    threadHandler = uncaughtExceptionHandler;
                }

                if (threadHandler == null) {
                    threadHandler = uncaughtExceptionHandler;
                }
                // 取一次，一般就够了
                Field field = threadHandler.getClass().getDeclaredField("mDefaultHandler");
                field.setAccessible(true);
                defaultHandler = (Thread.UncaughtExceptionHandler) field.get(threadHandler);

            } catch (Exception ex) {
                LoggerFactory.getTraceLogger().error("AlipayExceptionHandlerAgent",
                    "reflectDefaultHandler Error");
            }
        }
        return defaultHandler;
    }

    /**
     * Callers pass only RpcException instances and call this only on a thread not named main. For
     * the test, dev and rc release types, every message gets a suffix such as "\n [op]
     * ErrorCode=4". An alert value of 1 turns the paths that would open a dialog into toasts.
     */
    private void handleRpcException(Throwable paramThrowable) {
        RpcException localRpcException = (RpcException) paramThrowable;
        int errorCode = localRpcException.getCode();
        LoggerFactory.getTraceLogger().info("rpcExceptionHandler", "error code = " + errorCode);

        String detailAppend = "";
        // 是debug环境，弹出具体错误信息
        if (AppInfo.getInstance().getReleaseType().equalsIgnoreCase("test")
            || AppInfo.getInstance().getReleaseType().equalsIgnoreCase("dev")
            || AppInfo.getInstance().getReleaseType().equalsIgnoreCase("rc")) {
            detailAppend = "\n [" + localRpcException.getOperationType() + "] ErrorCode="
                           + errorCode;
        }
        boolean dialogOnly = false;
        LogCatUtil.debug("AlipayExceptionHandlerAgent",
            "get alert value:" + localRpcException.getAlert());
        // Alert 0 returns at once, so no toast or dialog appears whatever the error code.
        if (localRpcException.getAlert() == 0) {
            // 不提示
            LogCatUtil.debug("AlipayExceptionHandlerAgent", "alert value:"
                                                            + localRpcException.getAlert()
                                                            + ",no tips,error code= " + errorCode);
            return;
        } else if (localRpcException.getAlert() == 1) {
            // 只有toast
            dialogOnly = true;
            LogCatUtil.debug("AlipayExceptionHandlerAgent", "alert value:"
                                                            + localRpcException.getAlert()
                                                            + ",only show toast,error code= "
                                                            + errorCode);
        }

        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance()
            .getMicroApplicationContext();
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        // Listed codes map to fixed string resources; for example, code 15 toasts the
        // check-network text and code 3 shows nothing.
        switch (errorCode) {
            case 0:
            case 1:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 13:
                microApplicationContext.Toast(
                    context.getString(R.string.exception_network_error_retry) + detailAppend, 1);
                break;
            case 2:
            case 15:
                microApplicationContext.Toast(
                    context.getString(R.string.exception_network_error_check_network) + detailAppend,
                    1);
                break;
            case 3:
            case 11:
            case 12:
            case 3000:
            case 6000:
            case 6001:
            case 6666:
                break;// don't pop up the toast
            case 4:
            case 5:
                microApplicationContext.Toast(
                    context.getString(R.string.exception_network_slow) + detailAppend, 1);
                break;
            case 16:
                microApplicationContext.Toast(
                    context.getString(R.string.exception_network_error_wait_retry) + detailAppend, 1);
                break;
            case 18:
                microApplicationContext.Toast(
                    context.getString(R.string.exception_network_trafic_beyond_limit) + detailAppend, 1);
                break;
            // With alert 1 the server message is toasted. Otherwise a non-blank control value is
            // only logged, and when there is no control the limit dialog is posted to the main
            // looper, because this method runs on a thread not named main.
            case 1002: {
                if (dialogOnly) {
                    microApplicationContext.Toast(localRpcException.getMsg() + detailAppend, 1);
                } else {
                    if (localRpcException.getControl() != null
                        && !TextUtils.isEmpty(localRpcException.getControl().trim())) {
                        LoggerFactory.getTraceLogger().info("rpcExceptionHandler",
                            "getControl = " + localRpcException.getControl());
                    } else {
                        if(handler != null){
                            handler.post(new AlipayExceptionHandlerAgent$ShowLimitDialogRunnable(localRpcException, context));
                        }
                        else{
                            handler = new Handler(Looper.getMainLooper());
                            handler.post(new AlipayExceptionHandlerAgent$ShowLimitDialogRunnable(localRpcException, context));
                        }

                    }
                }
                break;
            }
            case 3001:
            case 4001:
            case 4002:
            case 4003:
                microApplicationContext
                    .Toast(
                        context.getString(R.string.exception_too_many_people_wait_retry)
                                + detailAppend, 1);
                break;
            default:
                // Unlisted codes are grouped by range. 400–499 toast the check-network text, and
                // the rest of 100–599 (for example 503) shows the wait-retry text as a toast or an
                // alert. Any other code, such as 7000 with alert 2, opens an alert with the
                // exception's own message.
                if (errorCode >= 400 && errorCode < 500) {
                    microApplicationContext.Toast(
                        context.getString(R.string.exception_network_error_check_network)
                                + detailAppend, 1);
                } else if (errorCode >= 100 && errorCode < 600) {
                    if (dialogOnly) {
                        microApplicationContext.Toast(
                            context.getString(R.string.exception_network_error_wait_retry)
                                    + detailAppend, 1);
                    } else {
                        microApplicationContext.Alert(null,
                            context.getString(R.string.exception_network_error_wait_retry)
                                    + detailAppend,
                            context.getString(R.string.exception_confirm), null, null, null);
                    }
                } else {
                    if (dialogOnly) {
                        microApplicationContext.Toast(localRpcException.getMsg() + detailAppend, 1);
                    } else {

                        microApplicationContext.Alert(null,
                            localRpcException.getMsg() + detailAppend,
                            context.getString(R.string.exception_confirm), null, null, null);
                    }
                }
        }

    }

    /**
     * Reads the activity's private mMainThread field, calls the hidden ActivityThread.getHandler
     * and removes every pending SCHEDULE_CRASH message from that handler. Returns true only if all
     * of these steps succeed; a null activity gives false, and a reflection failure is logged and
     * gives false.
     */
    private static boolean removeStopMessage(Activity currentTopActivity) {
        boolean result = false;
        try {
            if (null != currentTopActivity) {
                Field mainThreadField = Class.forName("android.app.Activity")
                    .getDeclaredField("mMainThread");
                mainThreadField.setAccessible(true);
                Object mainThread = mainThreadField.get(currentTopActivity);
                final Class<?> atClazz = Class.forName("android.app.ActivityThread");
                final Method handleMethod = atClazz.getDeclaredMethod("getHandler");
                handleMethod.setAccessible(true);
                final Handler handler = (Handler) handleMethod.invoke(mainThread);
                handler.removeMessages(SCHEDULE_CRASH);
                result = true;
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("AlipayExceptionHandlerAgent",
                "removeStopMsgFromHandler error", e);
        }
        return result;
    }

    /**
     * Tries to survive a main-thread crash caused by one of three bad-notification messages, but
     * only while a marker file in the files directory is absent; the first attempt creates it. On
     * success it removes the pending crash message, logs an ignored-crash monitor point and
     * re-enters Looper.loop, so the main thread goes on processing messages.
     */
    private boolean handleLauncherServiceProblem(Thread thread, Throwable throwable) {
        if (throwable == null) {
            return false;
        }

        final String exceptionMsg = throwable.getMessage();
        if (!TextUtils.isEmpty(exceptionMsg)) {
            LoggerFactory.getTraceLogger().info("AlipayExceptionHandlerAgent",
                "maybeLauncherServiceProblem: " + exceptionMsg);
        } else {
            return false;
        }

        if (!TextUtils.isEmpty(exceptionMsg)) {
            // Each of the three accepted messages contains "Bad notification" together with either
            // the StatusBarIcon icon failure, the RemoteViews expand failure or startForeground;
            // any other message returns false.
            if (exceptionMsg.contains("Bad notification") && exceptionMsg.contains("Couldn't create icon") && exceptionMsg.contains("StatusBarIcon")) {
                // Bad notification(pkg=, id=1, tag=null) posted from host
                // systemui: Couldn't create icon: StatusBarIcon
            }else if(
                    exceptionMsg.contains("Bad notification") && exceptionMsg.contains("Couldn't expand RemoteViews") && exceptionMsg.contains("StatusBarNotification")
                    // Bad notification(pkg=, id=1, tag=null) posted from host systemui: Couldn't expand RemoteViews
            ){
                // ignore
            } else if (exceptionMsg.contains("Bad notification") && exceptionMsg.contains("for startForeground")) {
                // Bad notification(pkg=, id=1, tag=null) posted from host
                // systemui: Can't startForeground without notification
            } else {
                // don't consider others
                return false;
            }
        } else {
            return false;
        }

        File errorFile = null;
        try {
            errorFile = new File(LauncherApplicationAgent.getInstance().getFilesDir()
                    .getAbsolutePath()
                    + File.separator + "LauncherServiceError");
        } catch (Throwable ex) {
            LoggerFactory.getTraceLogger().error("AlipayExceptionHandlerAgent",
                    "New LauncherService Error File Failed");
            return false;
        }

        // With no marker file, createNewFile is tried up to three times and the loop stops at the
        // first success; an IOException returns false at once.
        if (!errorFile.exists()) {
            boolean createSuc = false;
            for (int index = 0; index < 3; index++) {
                try {
                    createSuc = errorFile.createNewFile();
                } catch (IOException e) {
                    LoggerFactory.getTraceLogger().error("AlipayExceptionHandlerAgent",
                            "Create LauncherService Error File Failed");
                    return false;
                }
                if (createSuc) {
                    break;
                }
            }
        } else {
            // already crash once
            return false;
        }
        boolean ignoreCrash = false;
        // The top activity gives access to the main thread's handler; if it is null,
        // removeStopMessage returns false and the crash is not ignored.
        Activity currentTopActivity = LauncherApplicationAgent.getInstance()
            .getMicroApplicationContext().getTopActivity().get();
        if (removeStopMessage(currentTopActivity)) {
            ignoreCrash = true;
        }
        if (ignoreCrash) {
            LoggerFactory.getMonitorLogger().crash(
                ExceptionID.MONITORPOINT_IGNORE_CRASH, throwable, null);

            // The flush happens before Looper.loop, because that call does not come back while the
            // loop keeps running.
            com.alipay.mobile.quinox.utils.MonitorLogger.flush(true);

            try {
                // Resumes message processing on the crashed thread. A later throwable from inside
                // the loop goes to the stored platform handler; if there is none, the crash is
                // sent and flushed, and the process is killed with exit code 10.
                Looper.loop();
            } catch (Throwable e) {
                Thread.UncaughtExceptionHandler defaultHandler = reflectDefaultHandler();
                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(thread, e);
                } else {
                    LoggerFactory.getTraceLogger().warn(
                        "AlipayExceptionHandlerAgent",
                        "Exception while looping again but got no default handler.");
                    com.alipay.mobile.quinox.utils.MonitorLogger.sendCrash(e);
                    NativeCrashHandlerApi.onExit();
                    com.alipay.mobile.quinox.utils.MonitorLogger.flush(true);
                    Process.killProcess(Process.myPid());
                    System.exit(10);
                }
            }
        }

        return ignoreCrash;
    }

    /**
     * Lazy singleton; the class lock makes concurrent first calls share one instance.
     */
    public static AlipayExceptionHandlerAgent getInstance() {
        synchronized (AlipayExceptionHandlerAgent.class) {
            if (sInstance == null) {
                sInstance = new AlipayExceptionHandlerAgent();
            }
            return sInstance;
        }
    }

    @Override
    public void setHandleByDefault(boolean handleByDefault) {
        this.handleByDefault = handleByDefault;
    }

    /**
     * Returns true only when the throwable went to handleRpcException or the platform handler, or
     * was survived by handleLauncherServiceProblem. A null throwable, or default mode without a
     * platform handler, returns false.
     */
    @Override
    public boolean uncaughtException(Thread thread, Throwable throwable) {
        LoggerFactory.getTraceLogger().info("AlipayExceptionHandlerAgent",
            "AlipayExceptionHandlerAgent got Exception.");
        boolean result = false;
        if (handleByDefault) {
            LoggerFactory.getTraceLogger().info("AlipayExceptionHandlerAgent", "handle by default.");
            Thread.UncaughtExceptionHandler defaultHandler = reflectDefaultHandler();
            if (defaultHandler != null) {
                // The endsWith check adds the "-monkey" suffix to the product id only once, so it
                // does not grow across repeated crashes.
                if (!LoggerFactory.getLogContext().getProductId().endsWith("-monkey")) {
                    LoggerFactory.getLogContext().setProductId(
                        LoggerFactory.getLogContext().getProductId() + "-monkey");
                }
                
                if (throwable != null) {
                    // A RuntimeException whose direct cause is an RpcException is unwrapped one
                    // level, so the wrapped RPC failure gets RPC handling; deeper nesting is not
                    // unwrapped.
                    if ((throwable instanceof RuntimeException) && (throwable.getCause() != null)
                        && (throwable.getCause() instanceof RpcException)) {
                        throwable = throwable.getCause();
                    }

                    // This branch tests the current thread's name, not the thread argument's.
                    if (throwable instanceof RpcException
                        && !Thread.currentThread().getName().equalsIgnoreCase("main")) {
                        handleRpcException(throwable);
                        result = true;
                    } else {
                        defaultHandler.uncaughtException(thread, throwable);
                        result = true;
                    }
                }
            }
        } else {
            if (throwable == null) {
                LoggerFactory.getTraceLogger()
                    .info("AlipayExceptionHandlerAgent", "throwable is null.");
            } else {
                if ((throwable instanceof RuntimeException) && (throwable.getCause() != null)
                    && (throwable.getCause() instanceof RpcException)) {
                    throwable = throwable.getCause();
                }
                boolean isMainThread = false;
                try {
                    // Uses the crashed thread's name when one is given, otherwise the current
                    // thread's; if the lookup fails, isMainThread stays false.
                    isMainThread = "main".equalsIgnoreCase(thread != null ? thread.getName() : Thread
                        .currentThread().getName());
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().warn("AlipayExceptionHandlerAgent", e);
                }

                if (throwable instanceof RpcException && !isMainThread) {
                    handleRpcException(throwable);
                    LoggerFactory.getTraceLogger().info("AlipayExceptionHandlerAgent",
                        "throwable is Rpc.");
                    result = true;
                } else {
                    String threadName = null;
                    try {
                        threadName = thread == null ? Thread.currentThread().getName() : thread
                            .getName();
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().warn("AlipayExceptionHandlerAgent", e);
                    }

                    LoggerFactory.getTraceLogger().info("AlipayExceptionHandlerAgent",
                        "threadName is: " + threadName);

                    Thread mainThread = null;
                    try {
                        // The main looper's thread lets the main thread be recognised by identity
                        // even when its name is not main.
                        mainThread = Looper.getMainLooper().getThread();
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().warn("AlipayExceptionHandlerAgent", e);
                    }

                    // Only main-thread crashes get further handling here, and a non-RPC crash on
                    // another thread returns false. If the notification case is not survived,
                    // processInvalidApkCrash runs and the result stays false.
                    if ("main".equalsIgnoreCase(threadName) || (thread != null && thread == mainThread)) {
                        if (handleLauncherServiceProblem(thread, throwable)) {
                            result = true;
                        } else {
                            ExceptionHelper.processInvalidApkCrash(throwable);
                        }
                    }
                }
            }
        }

        return result;
    }
}

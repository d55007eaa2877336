/*
 * Reads notification preferences (business, social, sound, vibration) and checks the task
 * permission for the push service. Each preference getter first looks up NotifyBellService through
 * the framework's MicroApplicationContext and asks it. If the service is absent, it falls back to
 * the notifybell SharedPreferences file, and any exception turns the answer to true. The lookup
 * helpers log and return null instead of throwing, so null is the normal signal that a source is
 * unavailable.
 */
package com.alipay.mobile.rome.pushservice.storage;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.util.Log;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.notify.NotifyBellService;
import com.alipay.pushsdk.util.log.LogUtil;

public final class PushServiceUtil {
    /**
     * Defaults to true. The service value wins when the service is found; otherwise the
     * BusinessNotify flag from the notifybell file is read, where a missing entry or missing
     * application also gives true.
     */
    public static boolean isBusinessNotifyOpen() {
        String tag = "isBusinessNotifyOpen";
        boolean businessNotifyOpen = true;
        // The service is fetched outside the try, but getNotifyBellService catches its own
        // exceptions and returns null instead.
        NotifyBellService notifyBellService = getNotifyBellService();
        try {
            if (notifyBellService != null) {
                businessNotifyOpen = notifyBellService.isBusinessNotifyOpen();
                logDebug(tag + " value get By NotifyBellService ret:"
                        + businessNotifyOpen);
            } else {
                String file = "notifybell";
                String key = "BusinessNotify";
                businessNotifyOpen = readNotifyBellPref(tag, file, key);

            }
        } catch (Exception e) {
            LogUtil.e(tag
                    + " value get By NotifyBellService exception happen just return true");
            LogUtil.printErr(e);
            businessNotifyOpen = true;
        }

        return businessNotifyOpen;
    }

    /**
     * Same flow as isBusinessNotifyOpen but for the social flag, read from the key SocailNotify
     * when the service is missing.
     */
    public static boolean isSocialNotifyOpen() {
        String tag = "isSocialNotifyOpen";
        boolean socialNotifyOpen = true;
        NotifyBellService notifyBellService = getNotifyBellService();
        try {
            if (notifyBellService != null) {
                socialNotifyOpen = notifyBellService.isSocialNotifyOpen();
                logDebug(tag + " value get By NotifyBellService ret:"
                        + socialNotifyOpen);
            } else {
                String file = "notifybell";
                String key = "SocailNotify";
                socialNotifyOpen = readNotifyBellPref(tag, file, key);

            }
        } catch (Exception e) {
            LogUtil.e(tag
                    + " value get By NotifyBellService exception happen just return true");
            LogUtil.printErr(e);
            socialNotifyOpen = true;
        }
        return socialNotifyOpen;
    }

    /**
     * Sound setting: the service call is isOpenSound, the fallback key is SoundOpen, and errors
     * give true.
     */
    public static boolean isSoundOpen() {
        String tag = "isOpenSound()";
        boolean soundOpen = true;
        NotifyBellService notifyBellService = getNotifyBellService();
        try {
            if (notifyBellService != null) {
                soundOpen = notifyBellService.isOpenSound();
                logDebug("isOpenSound() value get By NotifyBellService ret:"
                        + soundOpen);
            } else {
                String file = "notifybell";
                String key = "SoundOpen";
                soundOpen = readNotifyBellPref(tag, file, key);
            }
        } catch (Exception e) {
            LogUtil.e("isOpenSound() value get By NotifyBellService exception happen just return true");
            LogUtil.printErr(e);
            soundOpen = true;
        }
        return soundOpen;
    }

    /**
     * Vibration setting from isOpenVibration or, without the service, from the VibrationOpen key;
     * errors give true.
     */
    public static boolean isVibrationOpen() {
        String tag = "isOpenVibration";
        boolean vibrationOpen = true;
        NotifyBellService notifyBellService = getNotifyBellService();
        try {
            if (notifyBellService != null) {
                vibrationOpen = notifyBellService.isOpenVibration();
                logDebug(tag + " value get By NotifyBellService ret:"
                        + vibrationOpen);
            } else {
                String file = "notifybell";
                String key = "VibrationOpen";
                vibrationOpen = readNotifyBellPref(tag, file, key);
            }
        } catch (Exception e) {
            LogUtil.e(tag
                    + " value get By NotifyBellService exception happen just return true");
            LogUtil.printErr(e);
            vibrationOpen = true;
        }
        return vibrationOpen;
    }

    public static boolean checkTaskPermission(Context context) {
        logDebug("see start recv checkPermRunTask1");
        return checkPermission("android.permission.GET_TASKS", context);
    }

    /**
     * Below Android M the permission is treated as granted without checking. From M onward, a null
     * context gives false; otherwise the permission is checked for the pid and uid that Binder
     * reports as calling. Any exception is logged and gives false.
     */
    private static boolean checkPermission(String permission, Context context) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                logDebug("see start recv checkPerm1 2");
                return true;
            }

            if (context == null) {
                return false;
            }

            // Outside an incoming binder call, Binder reports this process's own pid and uid, so
            // the check applies to the app itself.
            int result = context.checkPermission(permission,
                    Binder.getCallingPid(), Binder.getCallingUid());
            return (result == PackageManager.PERMISSION_GRANTED);

        } catch (Exception e) {
            String str = Log.getStackTraceString(e);
            logDebug(str);
        }
        return false;
    }

    /**
     * Returns true unless the application is available and the file holds the key, in which case
     * the stored boolean is returned. The file is opened with MODE_PRIVATE.
     */
    private static boolean readNotifyBellPref(String tag, String file, String key) {
        boolean vibrationOpen = true;
        Application application = getApplication();

        if (application == null) {
            LogUtil.e(tag
                    + "before get sharedPreferences get Application is null just return value:"
                    + vibrationOpen);
        } else {
            int mode = Context.MODE_PRIVATE;
            SharedPreferences sharedPreferences = application
                    .getSharedPreferences(file, mode);
            // contains is checked first so that an absent key is logged separately; getBoolean
            // with the same default would also give true.
            boolean contains = sharedPreferences.contains(key);

            if (contains) {
                vibrationOpen = sharedPreferences.getBoolean(key,
                        vibrationOpen);
                logDebug(tag + " value get By SharedPreferences ret:"
                        + vibrationOpen);

            } else {
                logDebug(tag
                        + " value get By SharedPreferences not Contains key just return:"
                        + vibrationOpen + " key:" + key);

            }

        }

        return vibrationOpen;
    }

    private static void logDebug(String msg) {
        LogUtil.d("PushServiceUtil " + msg);
    }

    /**
     * 查找指定的服务接口类
     */
    public static Object findService(String clsName) {
        // Returns null if the micro context is unavailable, the service is not registered, or the
        // lookup throws. Only the not-registered case logs the class name at this point.
        Object ret = null;
        try {
            MicroApplicationContext microCtx = getMicroContext();
            if (microCtx != null) {
                ret = microCtx.findServiceByInterface(clsName);
                if (ret == null) {
                    LogUtil.e("findServiceByInterface is null clsName:"
                            + clsName);
                }
            }
        } catch (Exception e) {
            LogUtil.e("findServiceByInterface exception happen cls:" + clsName);
            LogUtil.printErr(e);
        }
        return ret;
    }

    /**
     * Only logs a null agent; callers must check the result themselves.
     */
    private static LauncherApplicationAgent getAppAgent() {
        LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
        if (agent == null) {
            LogUtil.e("getAppAgent LauncherApplicationAgent is null");
        }
        return agent;
    }

    /**
     * Same null-returning pattern as getApplication, yielding the framework context used for
     * service lookup.
     */
    private static MicroApplicationContext getMicroContext() {
        MicroApplicationContext ret = null;
        try {
            LauncherApplicationAgent agent = getAppAgent();
            if (agent != null) {
                ret = agent.getMicroApplicationContext();
                if (ret == null) {
                    LogUtil.e("getMicroCtx MicroApplicationContext is null");

                }
            }
        } catch (Exception exception) {
            LogUtil.e("getMicroCtx exception happen");
            LogUtil.printErr(exception);
        }
        return ret;
    }

    /**
     * Returns the launcher agent's application context, or null if the agent or context is missing
     * or the call throws, logging each case.
     */
    private static Application getApplication() {
        Application ret = null;
        try {
            LauncherApplicationAgent agent = getAppAgent();
            if (agent != null) {
                ret = agent.getApplicationContext();
                if (ret == null) {
                    LogUtil.e("getApp Application is null");
                }
            }
        } catch (Exception exception) {
            LogUtil.e("getApp exception happen");
            LogUtil.printErr(exception);
        }
        return ret;
    }

    private static NotifyBellService getNotifyBellService() {
        NotifyBellService ret = null;
        Class<NotifyBellService> clz = NotifyBellService.class;
        try {
            Object findService = findService(clz.getName());
            // The cast runs inside the try, so a registered object of another type is caught as a
            // ClassCastException and gives null.
            ret = (NotifyBellService) findService;
        } catch (Exception e) {
            LogUtil.e("get notifyBellService exception happen");
            LogUtil.printErr(e);
        }
        return ret;
    }

}

package com.alipay.mobile.liteprocess;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.os.Messenger;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.liteprocess.ipc.IpcMsgServer;

import java.util.List;

/**
 * The main process's side of the lite processes: while one is in the foreground, the activities
 * the main process starts are started from it instead, so they open over it.
 */
public class LiteProcessServerManager {
    static final String TAG = "LiteProcessServerManager";

    private static final LiteProcessServerManager instance = new LiteProcessServerManager();

    public static LiteProcessServerManager g() {
        return instance;
    }

    public boolean isAllLiteProcessHide() {
        return LiteProcessApi.isAllLiteProcessHide();
    }

    /**
     * Sends the intent to the lite process in the foreground, which starts it; false (the caller
     * starts it itself) when none is there or it is not linked here.
     */
    public boolean startActivityFromLiteProcessIfNeeded(MicroApplication app, Intent intent) {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String prefix = context.getPackageName() + ":lite";
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName != null && info.processName.startsWith(prefix)
                    && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                Messenger client = IpcMsgServer.findClientByPid(info.pid);
                if (client == null) {
                    return false;
                }
                LoggerFactory.getTraceLogger().debug(TAG, "start from " + info.processName + " for "
                        + (app == null ? null : app.getAppId()) + ": " + intent);
                Message msg = Message.obtain();
                msg.what = IpcMsgServer.MSG_START_ACTIVITY;
                msg.getData().putParcelable("intent", intent);
                IpcMsgServer.reply(client, IpcMsgServer.BIZ_LITE_PROCESS, msg);
                return true;
            }
        }
        return false;
    }
}

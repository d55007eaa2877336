package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.content.Context;
import android.os.Process;

import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Restarts the process so that an applied bundle or patch takes effect. setNeedRestart records
 * that the next start must load the new resources, addParams which resources they are;
 * trigKillProcess kills the process unless the kill is paused (pauseKillProcess, while a processor
 * is at work, until resumeKillProcess); cancelKillProcess drops what was recorded.
 */
public class KillProcess {
    private static final String SP_NAME = "dynamic_release_kill_process";
    private static final String KEY_NEED_RESTART = "need_restart";

    private static KillProcess instance;

    private final Context context;
    /**
     * "resId@resVersion" of the resources waiting for the restart.
     */
    private final List<String> params = new ArrayList<String>();
    private volatile boolean paused;

    private KillProcess(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized KillProcess getInstance(Context context) {
        if (instance == null) {
            instance = new KillProcess(context);
        }
        return instance;
    }

    /**
     * Also called by name through reflection (DexPatch's ContextImpl).
     */
    public static void setNeedRestart(Context context, boolean needRestart) {
        TraceLogger.i("DynamicRelease", "KillProcess.setNeedRestart(" + needRestart + ")");
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_NEED_RESTART, needRestart).apply();
    }

    public synchronized void addParams(String resId, String resVersion) {
        params.add(resId + "@" + resVersion);
    }

    public void pauseKillProcess() {
        paused = true;
    }

    public void resumeKillProcess() {
        paused = false;
    }

    public synchronized void cancelKillProcess() {
        setNeedRestart(context, false);
        params.clear();
    }

    public synchronized void trigKillProcess() {
        if (paused) {
            TraceLogger.i("DynamicRelease", "KillProcess.trigKillProcess() paused, params=" + StringUtil.collection2String(params));
            return;
        }
        TraceLogger.w("DynamicRelease", "KillProcess.trigKillProcess() kill pid " + Process.myPid()
                + ", params=" + StringUtil.collection2String(params));
        Process.killProcess(Process.myPid());
    }
}

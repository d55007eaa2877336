/*
 * Holds the shared state and settings for push voice playback. One lazily made instance holds the
 * context, the looked-up ConfigService, the playing flag and an optional callback, which PlayTask,
 * the completion listeners and WatchDogThread read and write. Static helpers report AMR use,
 * errors and short plays by bizSource. They also read or clear the "isUseMp3New" preference in the
 * "PushVoicePlay" SharedPreferences file, which decides MP3 versus AMR. The other methods read
 * tuning values from ConfigService and fall back to fixed defaults when the service or value is
 * missing.
 */
package com.alipay.mobile.rome.pushservice.tts;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.rome.pushservice.merchant.LorrezoBehavorTracker;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class VoicePlayer2 {
    private static VoicePlayer2 instance;
    Context context;
    /**
     * Called by both completion listeners after playback ends; when null, nothing is notified.
     */
    PlayCallback callback = null;
    /**
     * Set true by PlayTask once a player starts, and back to false by the listeners, the watchdog
     * or a caught error.
     */
    boolean playing = false;
    ConfigService configService;
    /**
     * Single worker thread, so tasks submitted to it run one after another in submission order.
     */
    Executor executor = Executors.newSingleThreadExecutor();

    private VoicePlayer2(Context context) {
        this.context = context;
        // May be null; every config reader below checks for that and returns its default.
        configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Created on the first call with the launcher's base context, then reused.
     */
    public static VoicePlayer2 getInstance() {
        if (instance == null) {
            instance = new VoicePlayer2(LauncherApplicationAgent.getInstance().getBaseContext());
        }
        return instance;
    }

    /**
     * bizSource 0 reports through VoiceBehaviorLogger and 1 through LorrezoBehavorTracker; any
     * other value reports nothing. The same holds for the two methods below.
     */
    static void logUseAmr(int bizSource) {
        switch (bizSource) {
        case 0:
            VoiceBehaviorLogger.of("vplay_UseAmr").setVerboseLevel().send();
            break;
        case 1:
            LorrezoBehavorTracker.create("vplay_UseAmr").send();
            break;
        }
    }

    static void logError(int bizSource, String msg) {
        switch (bizSource) {
        case 0:
            VoiceBehaviorLogger.of("vplay_CausedError").setVerboseLevel().addParam("errorMsg", msg).send();
            break;
        case 1:
            LorrezoBehavorTracker.create("vplay_CausedError").addParam("errorMsg", msg).send();
            break;
        }
    }

    static void logNotComplete(int bizSource, String total, String playTime) {
        switch (bizSource) {
        case 0:
            VoiceBehaviorLogger.of("vplay_NotComplete").setVerboseLevel()
                    .addParam("playTime", playTime).addParam("total", total).send();
            break;
        case 1:
            LorrezoBehavorTracker.create("vplay_NotComplete")
                    .addParam("playTime", playTime).addParam("total", total).send();
            break;
        }
    }

    /**
     * Defaults to true when the key was never written or reading fails.
     */
    static boolean isMp3Enabled() {
        boolean isUseMp3 = true;
        try {
            String spName;
            spName = "PushVoicePlay";
            isUseMp3 = LauncherApplicationAgent.getInstance().getApplicationContext().
                       getSharedPreferences(spName, Context.MODE_PRIVATE).getBoolean("isUseMp3New", true);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("Spokesman", e);
        }
        return isUseMp3;
    }

    /**
     * Written with apply, so the change is saved in the background; no method shown here sets the
     * key back to true.
     */
    static void disableMp3() {
        try {
            Application applicationContext = LauncherApplicationAgent.getInstance().getApplicationContext();
            String spName = "PushVoicePlay";
            SharedPreferences.Editor editor = applicationContext.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
            editor.putBoolean("isUseMp3New", false).apply();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("Spokesman", e);
        }
    }

    /**
     * Lower bound for the early-end check: "3500" gives 3500, while an empty, missing or
     * non-numeric value gives 2000, and a non-numeric one is also logged.
     */
    final int getMeasureTimeMillis() {
        int measure = 2000;
        if (configService == null) {
            return measure;
        }
        String measureConfig = this.configService.getConfig("VoicePlayMeasureTime");
        if (!TextUtils.isEmpty(measureConfig)) {
            try {
                measure = Integer.parseInt(measureConfig);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("Spokesman", measureConfig);
            }
        }
        return measure;
    }

    /**
     * A missing service or key keeps this on. Otherwise only "true" in any case keeps it on, so
     * "false" or "yes" turn it off.
     */
    final boolean isWakeupLockEnabled() {
        boolean isEnabled = true;
        try {
            if (configService == null) {
                return isEnabled;
            }
            String op = this.configService.getConfig("VoicePlayerUseWakeupLock");
            if (op == null) {
                return isEnabled;
            }
            isEnabled = "true".equalsIgnoreCase(op);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("Spokesman", e);
        }
        return isEnabled;
    }

    /**
     * Off by default; only "true" in any letter case, e.g. "TRUE", selects PlayTask's deprecated
     * path.
     */
    final boolean isDeprecatedSpeakEnabled() {
        boolean isEnabled = false;
        try {
            if (configService == null) {
                return isEnabled;
            }
            String op = this.configService.getConfig("VoicePlayerUseDeprecatedSpeak");
            if (op == null) {
                return isEnabled;
            }
            isEnabled = "true".equalsIgnoreCase(op);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("Spokesman", e);
        }
        return isEnabled;
    }
}

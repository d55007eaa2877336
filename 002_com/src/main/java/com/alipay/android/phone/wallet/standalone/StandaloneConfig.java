/*
 * Process-wide singleton of mutable settings for the standalone payment screen, created in the
 * static initializer; after getInstance returns, its fields are read and written directly.
 * cycleSeconds starts at 120 and sets how long BrightnessHandler keeps the screen bright. The
 * started flag lets CodeGenTask track the open event only once. Two static helpers sit beside it:
 * one loads a bitmap from the app's private files and one reads the launcher's process start time.
 */
package com.alipay.android.phone.wallet.standalone;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alipay.android.phone.wallet.standalone.util.ResourceUtils2;
import com.alipay.android.phone.wallet.standalone.util.StandAloneLogger;
import com.alipay.mobile.common.utils.IOUtil;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class StandaloneConfig {
    private static StandaloneConfig instance;
    public String appName;
    public boolean autoBrightness;
    public String bankName;
    public String cardNo;
    public boolean cardOpen;
    public boolean codeReady;
    public long cycleSeconds;
    public boolean debugEnabled;
    boolean locked;
    public boolean secure;
    public String sessionKey;
    public String sourceCode;
    boolean started;
    public String token;
    public String userId;
    public boolean visible;

    static {
        instance = new StandaloneConfig();
    }

    private StandaloneConfig() {
        this.locked = false;
        this.started = false;
        this.cycleSeconds = 120;
    }

    /**
     * Returns null when context or name is null. If opening or decoding the file throws, the
     * bank_default drawable is used instead, but a file that decodes to null still yields null.
     */
    public static Bitmap loadImage(Context context, String name) {
        Bitmap bitmap = null;
        if (!(context == null || name == null)) {
            InputStream in = null;
            try {
                in = context.openFileInput(name);
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Throwable e) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), ResourceUtils2.getDrawableId(context, "bank_default"));
            } finally {
                IOUtil.closeStream(in);
            }
        }
        return bitmap;
    }

    public static StandaloneConfig getInstance() {
        StandaloneConfig standaloneConfig;
        synchronized (StandaloneConfig.class) {
            standaloneConfig = instance;
        }
        return standaloneConfig;
    }

    // Reads the launcher application's process start time via reflection; 0 on failure
    public static long getProcessStartupTime() {
        try {
            Class<?> launcher = Class.forName("com.alipay.mobile.quinox.LauncherApplication");
            // getInstance is static, so it is invoked with a null receiver, and the private field
            // is then read from the returned object.
            Method methodGetInstance = launcher.getDeclaredMethod("getInstance", new Class[0]);
            methodGetInstance.setAccessible(true);
            Object application = methodGetInstance.invoke(null, new Object[0]);
            Field startupField = launcher.getDeclaredField("mCurrentProcessStartupTime");
            startupField.setAccessible(true);
            return startupField.getLong(application);
        } catch (Throwable e) {
            StandAloneLogger.getInstance();
            StandAloneLogger.logError("Standalone_cfg", "", e);
            return 0;
        }
    }
}

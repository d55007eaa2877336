/*
 * Holds a screen wake lock and temporarily raises a window's brightness, each paired with an undo
 * call. acquireWakeLock lazily builds a FULL_WAKE_LOCK from the application's PowerManager, and
 * releaseWakeLock releases it and drops the reference. dimBrightness saves the window's brightness
 * once and raises it to 0.85 when it is not already higher; restoreBrightness writes the saved
 * value back only after a raise.
 */
package com.alipay.mobile.onsitepay9.utils;

import android.content.Context;
import android.os.PowerManager;
import android.view.Window;
import android.view.WindowManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * 屏幕亮度调整
 */
public final class BrightnessManager {

    /** 屏幕锁 */
    PowerManager.WakeLock wakeLock = null;

    /** 窗口 */
    Window window;
    /** 原始亮度 */
    float originalBrightness;
    /** 屏幕亮度调整过 */
    boolean brightnessAdjusted;

    public BrightnessManager(Window window) {
        this.window = window;
    }

    /**
     * 申请保持现在的屏幕状态
     */
    public void acquireWakeLock() {
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) AlipayApplication.getInstance().getApplicationContext()
                    .getSystemService(Context.POWER_SERVICE);
            // Built once and reused by later acquires until releaseWakeLock clears it.
            wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
        }
        try {
            // Acquire failures are logged, not thrown, so callers cannot tell whether the lock is
            // held.
            wakeLock.acquire();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("BrightnessManager", e);
        }
    }

    /**
     * 释放维持屏幕状态
     */
    public void releaseWakeLock() {
        if (null != wakeLock) {
            try {
                wakeLock.release();
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("BrightnessManager", e);
            }
            // Cleared even when release threw, so the next acquireWakeLock creates a new lock.
            wakeLock = null;
        }
    }

    /**
     * 亮度不高于目标值时,将屏幕亮度调到目标值
     */
    public void dimBrightness() {
        // Brightness runs from 0 to 1; the window default is a negative no-override value, which
        // is below the target and so gets raised.
        final float targetBrightness = 0.85f;
        WindowManager.LayoutParams params = window.getAttributes();
        // Saved only before the first raise, so a repeated call does not overwrite the original
        // with 0.85.
        if (!brightnessAdjusted) {
            originalBrightness = params.screenBrightness;
        }

        // Example: an original of 0.9 returns here with nothing changed or flagged; 0.5 or the
        // default -1 is raised to 0.85.
        if (originalBrightness > targetBrightness) {
            return;
        }

        brightnessAdjusted = true;
        params.screenBrightness = targetBrightness;
        window.setAttributes(params);
    }

    /**
     * 恢复原始亮度
     */
    public void restoreBrightness() {
        // After a restore, further calls do nothing until dimBrightness raises the brightness
        // again.
        if (brightnessAdjusted) {
            brightnessAdjusted = false;
            WindowManager.LayoutParams params = window.getAttributes();
            params.screenBrightness = originalBrightness;
            window.setAttributes(params);
        }
    }

}

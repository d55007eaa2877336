/*
 * Keeps a window, an optional wake lock and a saved brightness so that both can be undone later.
 * This class only releases and restores. Whoever takes the lock or changes the brightness must
 * fill the public fields first.
 */
package com.alipay.android.phone.wallet.standalone.util;

import android.os.PowerManager;
import android.view.Window;
import android.view.WindowManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class BrightnessManager {
    public PowerManager.WakeLock wakeLock;
    public boolean brightnessChanged;
    public float originalBrightness;
    public Window window;
    
    public BrightnessManager(Window window) {
        this.wakeLock = null;
        this.window = window;
    }
    
    public final void releaseWakeLock() {
        if (this.wakeLock != null) {
            try {
                this.wakeLock.release();
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("BrightnessManager", e);
            }
            // The field is cleared even when release throws, so a second call does nothing.
            this.wakeLock = null;
        }
    }
    
    public final void restoreBrightness() {
        if (this.brightnessChanged) {
            // The flag is reset first, so repeated calls restore at most once per change.
            this.brightnessChanged = false;
            WindowManager.LayoutParams window = this.window.getAttributes();
            window.screenBrightness = this.originalBrightness;
            this.window.setAttributes(window);
        }
    }
}

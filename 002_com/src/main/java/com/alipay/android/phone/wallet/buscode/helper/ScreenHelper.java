/*
 * Controls an activity window's keep-screen-on flag and its brightness override. setDimmed(false)
 * raises a dim window to 0.8 and remembers the old level in savedBrightness. setDimmed(true) puts
 * back originBrightness if a caller set one, and otherwise the remembered level. Float.MAX_VALUE
 * marks both a failed read and "nothing saved", and every window call is wrapped so that failures
 * are only logged.
 */
package com.alipay.android.phone.wallet.buscode.helper;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Screen helper to keep the screen on and adjust its brightness.
 *
 */
public final class ScreenHelper {
    private static final String TAG = "ScreenHelper";
    private Activity activity;
    /**
     * Brightness saved before {@link #setDimmed(boolean)} with value {false} raises it to 0.8.
     * It is restored when {@link #setDimmed(boolean)} with value {true} is called.
     * {@code Float.MAX_VALUE} means nothing is saved.
     */
    private float savedBrightness = Float.MAX_VALUE;
    /**
     * Nullable; when set it wins over savedBrightness on restore and is never cleared by
     * setDimmed.
     */
    private Float originBrightness;

    public ScreenHelper(Activity activity) {
        this.activity = activity;
    }

    private float getScreenBrightness() {
        float br = Float.MAX_VALUE;
        try {
            // Android reports a negative value here when the window does not override the system
            // brightness.
            br = this.activity.getWindow().getAttributes().screenBrightness;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG,
                "Get screen brightness error, msg: " + e.getMessage());
        }
        return br;
    }

    /**
     * Set screen brightness.
     */
    private void setScreenBrightness(float brightness) {
        try {
            LoggerFactory.getTraceLogger().debug(TAG,
                "Set screen brightness, value before: " + brightness + ", value after: "
                        + brightness);
            Window window = this.activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.screenBrightness = brightness;
            window.setAttributes(lp);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG,
                "Set screen brightness error, msg: " + e.getMessage());
        }
    }

    public final void setOriginBrightness(Float brightness) {
        this.originBrightness = brightness;
        LoggerFactory.getTraceLogger().info(TAG, "Set origin brightness, value: " + brightness);
    }

    public final void setKeepScreenOn(boolean on) {
        try {
            if (on) {
                // Flags and mask are both 128, so only that one window flag bit is set and the
                // others are left unchanged.
                this.activity.getWindow().setFlags(128, 128);
            } else {
                this.activity.getWindow().clearFlags(128);
            }
            LoggerFactory.getTraceLogger().info(TAG, "Set keep screen on, wakeup: " + on);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "Set keep screen on error", e);
        }
    }

    /**
     * Restore the saved or origin brightness if true, otherwise raise it to at least 0.8.
     */
    public final void setDimmed(boolean dimmed) {
        float minBr = 0.8f;
        float maxBr = Float.MAX_VALUE;
        float br;
        if (dimmed) {
            // restore to old value
            if (savedBrightness != maxBr || originBrightness != null) {
                if (originBrightness != null) {
                    setScreenBrightness(originBrightness);
                    LoggerFactory.getTraceLogger().info(TAG,
                        "Set screen brightness, restore: true, value: " + originBrightness);
                } else {
                    setScreenBrightness(savedBrightness);
                    LoggerFactory.getTraceLogger().info(TAG,
                        "Set screen brightness, restore: true, value: " + savedBrightness);
                    // Resetting the marker lets the next raise save a fresh level; the origin
                    // branch above does not reset it.
                    savedBrightness = maxBr;
                }
            }
        } else {
            br = getScreenBrightness();
            LoggerFactory.getTraceLogger().info(TAG,
                "Get screen brightness before set it, brightness: " + br);
            // unknown brightness or higher brightness never decrease it
            if (br != maxBr) {
                if (br > minBr) {
                    // Already brighter than 0.8: nothing is changed and any earlier saved level is
                    // dropped, so a later setDimmed(true) restores nothing unless an origin level
                    // is set.
                    savedBrightness = maxBr;
                } else {
                    // Only the first raise saves: with a window at 0.5, the first call saves 0.5
                    // and sets 0.8; a second call reads 0.8, keeps 0.5 saved and sets 0.8 again.
                    if (savedBrightness == maxBr) {
                        savedBrightness = br;
                    }
                    setScreenBrightness(minBr);
                    LoggerFactory.getTraceLogger().info(TAG,
                        "Set screen brightness, restore: false, value: " + savedBrightness);
                }
            }
        }
    }

}

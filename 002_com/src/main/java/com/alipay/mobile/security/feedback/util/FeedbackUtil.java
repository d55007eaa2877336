/*
 * Small static helpers for the feedback UI: dp-to-pixel conversion with a lazily cached density,
 * lookup of the top activity and application through the launcher agent, screen size in pixels,
 * and detaching a view from its parent. Density is the only value kept between calls.
 */
package com.alipay.mobile.security.feedback.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.lang.ref.WeakReference;

public class FeedbackUtil {

    /**
     * Zero means the density has not been read yet; initScale fills it on first use.
     */
    private static float scale;
    private static int   windowWidth = 0;
    private static int   windowHeight = 0;

    /**
     * Multiplies by the cached density and adds 0.5 before truncating, so positive results round
     * to nearest: 16 dp at density 2.0 gives 32.5, then 32. If the density could not be read,
     * scale is 0 and every result is 0.
     */
    public static int dip2px(Context ctx, float dpValue) {
        initScale(ctx);
        return (int) (dpValue * scale + 0.5f);
    }

    private static void initScale(Context ctx) {
        try {
            if (scale == 0) {
                scale = ctx.getResources().getDisplayMetrics().density;
            }
        } catch (Throwable e) {
            // scale stays unset when the resources are not available
        }
    }

    /**
     * The framework keeps the top activity behind a weak reference, so this returns null when
     * there is no reference or the activity was collected.
     */
    public static Activity getTopActivity() {
        WeakReference<Activity> topAcvity = LauncherApplicationAgent.getInstance()
            .getMicroApplicationContext().getTopActivity();
        return (topAcvity != null ? topAcvity.get() : null);
    }

    public static Application getApplicationContext() {
        return LauncherApplicationAgent.getInstance().getApplicationContext();
    }

    /**
     * While windowHeight is 0, the height is read from the application's display metrics on each
     * call rather than stored.
     */
    public static int getWindowHeight() {
        if (windowHeight == 0) {
            return getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        }
        return windowHeight;
    }

    public static int getWindowWidth() {
        if (windowWidth == 0) {
            return getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        }
        return windowWidth;
    }

    /**
     * Does nothing for a null view or a view that has no parent.
     */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}

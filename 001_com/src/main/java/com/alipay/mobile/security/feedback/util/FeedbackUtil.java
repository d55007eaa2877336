package com.alipay.mobile.security.feedback.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.lang.ref.WeakReference;

public class FeedbackUtil {
    private static float scale;
    private static int   windowWidth  = 0;
    private static int   windowHeight = 0;

    public static Application getApplicationContext() {
        return LauncherApplicationAgent.getInstance().getApplicationContext();
    }

    /**
     * Zero means unset. Each call then reads the live display metrics, and nothing is cached here.
     */
    public static int getWindowWidth() {
        if (windowWidth == 0) {
            return getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        }
        return windowWidth;
    }

    public static int getWindowHeight() {
        if (windowHeight == 0) {
            return getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        }
        return windowHeight;
    }

    /**
     * Rounds to the nearest pixel. For example, 10dp at density 2.75 gives 27.5 + 0.5, which is
     * cast to 28.
     */
    public static int dip2px(Context context, float dipValue) {
        initScale(context);
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Density is read once and kept. If the read throws, scale stays 0, dip2px returns 0 for
     * ordinary sizes, and the next call tries again.
     */
    private static void initScale(Context context) {
        try {
            if (scale == 0) {
                scale = context.getResources().getDisplayMetrics().density;
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Null when the framework has no top activity or the activity was already collected.
     */
    public static Activity getTopActivity() {
        WeakReference<Activity> topActivity = LauncherApplicationAgent.getInstance()
            .getMicroApplicationContext().getTopActivity();
        if (topActivity != null) {
            return topActivity.get();
        }
        return null;
    }

    /**
     * The parent must be a ViewGroup for the cast to hold. A view with no parent is left as is.
     */
    public static void removeFromParent(View view) {
        if (view == null)
            return;
        if (view.getParent() != null) {
            ViewGroup viewParent = (ViewGroup) view.getParent();
            viewParent.removeView(view);
        }

    }
}

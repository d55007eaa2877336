package com.alipay.mobile.common.statusbar;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar of an activity, or lets the page draw under it.
 */
public class StatusBarUtils {

    /**
     * Whether the system lets an app colour its status bar (Android 5.0 and later).
     */
    public static boolean isSupport() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (!isSupport()) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * The page is laid out under the status bar, which keeps the given (translucent) colour.
     */
    public static void setFullScreenTranslucent(Activity activity, int color) {
        if (!isSupport()) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarColor(activity, color);
    }

    /**
     * Like setFullScreenTranslucent, and the page's top view (its title bar) is padded down by the
     * status bar's height so that it shows below the bar in the bar's colour; padded once only.
     */
    public static void adjustTitleBarTranslucent(Activity activity, int color) {
        if (!isSupport()) {
            return;
        }
        setFullScreenTranslucent(activity, color);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        View top = content.getChildAt(0);
        if (top instanceof ViewGroup && ((ViewGroup) top).getChildCount() > 0) {
            top = ((ViewGroup) top).getChildAt(0);
        }
        if (top.getTag(android.R.id.content) == null) {
            top.setTag(android.R.id.content, Boolean.TRUE);
            top.setPadding(top.getPaddingLeft(), top.getPaddingTop() + getStatusBarHeight(activity),
                    top.getPaddingRight(), top.getPaddingBottom());
        }
    }
}

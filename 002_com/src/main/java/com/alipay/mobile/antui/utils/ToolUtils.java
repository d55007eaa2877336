package com.alipay.mobile.antui.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * Facts about the device the antui widgets lay themselves out for.
 */
public class ToolUtils {

    /**
     * Whether the screen has a cut-out (a notch) at its edge. Only an activity's window tells; any
     * other context, or a system before Android 9, counts as a plain screen.
     */
    public static boolean isConcaveScreen(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !(context instanceof Activity)) {
            return false;
        }
        View decorView = ((Activity) context).getWindow().getDecorView();
        WindowInsets insets = decorView.getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}

package com.alipay.mobile.beehive.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard, sets how windows make room for it, and remembers its height.
 */
public class KeyBoardUtil {
    /** Keyboard height assumed before one was measured, in dp. */
    private static final int DEFAULT_HEIGHT_DP = 230;

    private static int configKeyBoardHeight;

    public static void hideKeyBoard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyBoard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftInput(Activity activity, View view) {
        showSoftInput(activity, view, 0L);
    }

    public static void showSoftInput(Activity activity, View view, long delay) {
        showSoftInput(activity, view, delay, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Focuses the view and shows the keyboard for it after the delay, with the InputMethodManager
     * show flags.
     */
    public static void showSoftInput(final Activity activity, final View view, long delay, final int flags) {
        if (activity == null || view == null) {
            return;
        }
        Runnable show = new Runnable() {
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(view, flags);
                }
            }
        };
        if (delay > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(show, delay);
        } else {
            show.run();
        }
    }

    /**
     * With resize the window shrinks above the keyboard, else it pans; either way the keyboard
     * starts hidden.
     */
    public static void setSoftInputAdjustResize(Activity activity, boolean resize) {
        if (activity == null) {
            return;
        }
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | (resize ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN));
    }

    /**
     * Remembers the measured keyboard height, in pixels.
     */
    public static void setConfigKeyBoardHeight(int height) {
        if (height <= 0) {
            return;
        }
        configKeyBoardHeight = height;
    }

    /**
     * The last measured keyboard height, or the usual height before one was measured, in pixels.
     */
    public static int getDefaultKeyBoardHeight(Context context) {
        if (configKeyBoardHeight > 0) {
            return configKeyBoardHeight;
        }
        return (int) (DEFAULT_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

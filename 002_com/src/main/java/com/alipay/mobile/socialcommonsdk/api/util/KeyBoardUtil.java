/*
 * Helpers for the soft keyboard: showing and hiding it through InputMethodManager, setting the
 * window's soft-input mode, and storing the chat keyboard height in SocialPreferenceManager under
 * CHAT_KEYBOARD_HEIGHT. getDefaultKeyBoardHeight reads that stored height and clamps it into the
 * range given by two dimension resources.
 */
package com.alipay.mobile.socialcommonsdk.api.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.R;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;

public class KeyBoardUtil {
    public static final String CHAT_KEYBOARD_HEIGHT = "chat_keyboard_height";

    /**
     * A stored height inside [min, max] is returned as is, a larger one becomes max, and a smaller
     * one, including the unset default 0, becomes min. Example: with min 200 and max 400, a stored
     * 0 gives 200, 300 gives 300 and 500 gives 400.
     */
    public static int getDefaultKeyBoardHeight(Context context) {
        int defaultHeight = getConfigKeyBoardHeight();
        int minHeight = (int) context.getResources().getDimension(
                R.dimen.emotion_default_height_min);
        int maxHeight = (int) context.getResources().getDimension(
                R.dimen.emotion_default_height_max);
        if (defaultHeight >= minHeight) {
            defaultHeight = defaultHeight > maxHeight ? maxHeight : defaultHeight;
        } else {
            defaultHeight = minHeight;
        }
        return defaultHeight;
    }


    /**
     * Any exception, including a NullPointerException from a null context or view, is logged and
     * swallowed.
     */
    public static void hideKeyBoard(Context context, View v) {
        try {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    public static void showKeyBoard(Activity context, View v) {
        try {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window mode is set before the show request, so the window keeps the keyboard
            // visible and resizes around it.
            context.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            imm.showSoftInput(v, 0);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * true selects resizing and false selects panning; both variants keep the keyboard hidden when
     * the window gains focus.
     */
    public static void setSoftInputAdjustResize(Activity context, boolean enableSetHeight) {
        if (enableSetHeight) {
            context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } else {
            context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }


    /**
     * Uses a 5 ms delay and SHOW_IMPLICIT by default.
     */
    public static void showSoftInput(final Context ctx, final APEditText editText) {
        showSoftInput(ctx, editText, 5);

    }

    public static void showSoftInput(final Context ctx, final APEditText editText, long delay) {
        showSoftInput(ctx, editText, delay, InputMethodManager.SHOW_IMPLICIT);

    }

    public static void showSoftInput(final Context ctx, final APEditText editText, long delay, final int flag) {
        // Posting through the view runs the show request on the view's UI thread after delay
        // milliseconds.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager manager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.showSoftInput(editText, flag);
            }
        }, delay);
    }


    /**
     * Flips the keyboard between shown and hidden; with HIDE_NOT_ALWAYS, a keyboard that was
     * forced open is not hidden by this call.
     */
    public static void toggleSoftInput(Context ctx) {
        InputMethodManager manager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Returns 0 when no height has been stored.
     */
    public static int getConfigKeyBoardHeight() {
        return SocialPreferenceManager.getInt(CHAT_KEYBOARD_HEIGHT, 0);

    }

    public static void setConfigKeyBoardHeight(int height) {
        SocialPreferenceManager.putInt(CHAT_KEYBOARD_HEIGHT, height);
    }
}

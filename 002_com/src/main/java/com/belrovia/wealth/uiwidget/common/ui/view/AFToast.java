/*
 * Static helpers that show a short text toast through AFNewToast. Every overload ends in show, or
 * showBeforeFinish for its own path, and both drop the call when the context is null or the
 * message is empty. The overloads that take a string resource check the context themselves,
 * because getString needs a context before show can run its own check.
 */
package com.belrovia.wealth.uiwidget.common.ui.view;

import android.content.Context;
import android.text.TextUtils;

import com.belrovia.wealth.stockcommon.R;
import com.belrovia.wealth.uiwidget.common.ui.view.toast.AFNewToast;

public class AFToast {
    public static final String TAG = AFToast.class.getSimpleName();


    public static void show(final Context context, final String msg, final int resourceId) {
        if (context == null || TextUtils.isEmpty(msg)) {

            return;
        }
        AFNewToast.showToastWithSuper(context, msg);
    }

    public static void showBeforeFinish(final Context context, final String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {

            return;
        }
        AFNewToast.showToastWithSuperBeforeFinish(context, msg);
    }



    public static void showSuccess(final Context context, final int resourceId) {
        if (context != null) {
            // The resource is resolved here, so an id that resolves to an empty string is still
            // dropped inside show.
            show(context, context.getString(resourceId), R.drawable.toast_success);
        }
    }

    public static void showSuccess(final Context context, final String msg) {
        show(context, msg, R.drawable.toast_success);
    }

    public static void showFavorite(final Context context, final int resourceId) {
        if (context != null) {
            show(context, context.getString(resourceId), R.drawable.toast_favorite);
        }
    }

    public static void showFavorite(final Context context, final String msg) {
        show(context, msg, R.drawable.toast_favorite);
    }

    public static void showMessage(final Context context, final int resourceId) {
        if (context != null) {
            show(context, context.getString(resourceId), 0);
        }
    }

    public static void showMessage(final Context context, final String msg) {
        show(context, msg, 0);
    }

    /**
     * Wraps the message onto two lines with formatMsg before showing it.
     */
    public static void showMessage(final Context context, final String msg, final int maxLangthPerLine) {
        show(context, formatMsg(msg, maxLangthPerLine), 0);
    }

    /**
     * maxLength must not be negative, or substring throws. For a 40-character message with
     * maxLength 10, the result is characters 0–9, a newline, characters 10–29 and "...". A
     * 20-character message with maxLength 10 becomes 0–9, a newline and 10–19. An empty message
     * becomes the literal text "null", which show then displays.
     */
    private static String formatMsg(final String msg, final int maxLength) {
        String resMsg = msg;
        if (TextUtils.isEmpty(msg)) {
            resMsg = "null";
        } else {
            int len = msg.length();
            if (len > maxLength) {
                if (len > 30) {
                    resMsg = msg.substring(0, maxLength) + "\n" + msg.substring(maxLength, Math.max(maxLength, 30)) + "...";
                } else {
                    resMsg = msg.substring(0, maxLength) + "\n" + msg.substring(maxLength);
                }

            }
        }

        return resMsg;
    }
}

/*
 * Soft keyboard helpers: hide it for a view's window, show it on an edit field after a delay,
 * switch the activity between resize and pan input modes, and test whether a touch falls outside a
 * view so callers can decide to hide the keyboard.
 */
package com.alipay.android.phone.o2o.comment.personal.util;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alipay.mobile.commonui.widget.APEditText;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class KeyBoardUtil {
    public static void hideKeyBoard(Context mContext, View edit) {
        // Any exception, such as one from a null view or context, is logged here rather than
        // passed to the caller.
        try {
            ((InputMethodManager) mContext.getSystemService("input_method")).hideSoftInputFromWindow(edit.getWindowToken(), 0);
        } catch (Exception e) {
            O2OLog.getInstance().error("KeyBoardUtil", e.toString());
        }
    }

    public static void showSoftInput(Context context, APEditText edit, long time) {
        // Delegates with a fixed flag value of 1, which is handed to
        // InputMethodManager.showSoftInput.
        showSoftInput(context, edit, time, 1);
    }

    public static void showSoftInput(final Context context, final APEditText edit, long time, final int flag) {
        // The view's own queue runs this after time milliseconds. Focus is requested before the
        // show call so the input method targets this field.
        edit.postDelayed(new Runnable() {
            public final void run() {
                edit.requestFocus();
                ((InputMethodManager) context.getSystemService("input_method")).showSoftInput(edit, flag);
            }
        }, time);
    }

    // 19 = adjust resize with hidden state, 35 = adjust pan with hidden state
    public static void setSoftInputAdjustResize(final Activity activity, final boolean isResize) {
        if (isResize) {
            activity.getWindow().setSoftInputMode(19);
        } else {
            activity.getWindow().setSoftInputMode(35);
        }
    }

    // True when the touch lies outside the bounds of the given view
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v == null || event == null) {
            return false;
        }
        // The view's origin is read in window coordinates but compared with event.getX/getY, which
        // are relative to the view that received the event. For a view at (100,200) sized 300x50,
        // a touch at x=100 or y=250 counts as outside, because the edges use <= and >=.
        int[] leftTop = new int[]{0, 0};
        v.getLocationInWindow(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        return event.getX() <= ((float) left) || event.getX() >= ((float) (v.getWidth() + left)) || event.getY() <= ((float) top) || event.getY() >= ((float) (v.getHeight() + top));
    }

    /**
     * Returns true for any non-null view whose id differs from the given id, and false for a null
     * view.
     */
    public static boolean isShouldHideInput(View v, int id) {
        return v != null && v.getId() != id;
    }
}

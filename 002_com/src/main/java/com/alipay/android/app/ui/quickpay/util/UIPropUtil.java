package com.alipay.android.app.ui.quickpay.util;

import android.content.Context;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Screen and input helpers of the cashier's pages: the screen height, hiding the soft keyboard,
 * and turning the system keyboard off and on for an edit text that takes the cashier's own
 * keyboard instead.
 */
public class UIPropUtil {

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static void hideSystemKeyboard(IBinder windowToken, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    public static void hideSoftInput(IBinder windowToken, Context context) {
        hideSystemKeyboard(windowToken, context);
    }

    /** The edit text keeps its cursor but no longer brings up the system keyboard. */
    public static void disableSystemKeyboard(EditText editText) {
        if (editText != null) {
            editText.setShowSoftInputOnFocus(false);
        }
    }

    public static void enableSystemKeyboard(EditText editText) {
        if (editText != null) {
            editText.setShowSoftInputOnFocus(true);
        }
    }

    public static void disableSystemInput(EditText editText) {
        if (editText != null) {
            editText.setShowSoftInputOnFocus(false);
            hideSystemKeyboard(editText.getWindowToken(), editText.getContext());
        }
    }
}

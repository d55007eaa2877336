/*
 * Decides whether a key event or key code means "confirm". Only DPAD_CENTER and ENTER qualify, and
 * a null event counts as not confirming.
 */
package com.lorrezo.android.asyncdisplay.compat;

import android.view.KeyEvent;

import com.alipay.android.hackbyte.ClassVerifier;

public class KeyEventCompat {
    public KeyEventCompat() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static boolean isConfirmKey(KeyEvent event) {
        return event != null && isConfirmKey(event.getKeyCode());
    }

    public static boolean isConfirmKey(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                return true;

            default:
                return false;
        }
    }
}

package com.alipay.mobile.webar;

import android.content.Context;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;

/**
 * Asks the user for a permission the web AR page needs. Holds only what its dialog listener uses.
 */
public class GeneralPermissionsManager {

    /**
     * A notice dialog that remembers whether its positive button was pressed (PositiveClickListener
     * sets confirmed); it starts unconfirmed.
     */
    static class AUNoticeDialogEx extends AUNoticeDialog {
        boolean confirmed = false;

        AUNoticeDialogEx(Context context, CharSequence title, CharSequence msg, String positiveString, String negativeString) {
            super(context, title, msg, positiveString, negativeString);
        }
    }
}

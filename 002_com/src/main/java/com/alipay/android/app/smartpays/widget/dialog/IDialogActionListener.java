/*
 * Receives a user action from a dialog as an integer code.
 */
package com.alipay.android.app.smartpays.widget.dialog;

public  interface IDialogActionListener {
    void onAction(int action);
}

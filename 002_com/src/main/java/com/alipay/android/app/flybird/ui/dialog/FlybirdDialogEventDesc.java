package com.alipay.android.app.flybird.ui.dialog;

import android.content.DialogInterface;

/**
 * One button of a FlybirdDialog: its text and what a click on it does.
 */
public class FlybirdDialogEventDesc {
    public final String text;
    public final DialogInterface.OnClickListener listener;

    public FlybirdDialogEventDesc(String text, DialogInterface.OnClickListener listener) {
        this.text = text;
        this.listener = listener;
    }
}

package com.alipay.mobile.alipassapp.ui.common;

import android.content.DialogInterface;

/**
 * Closing the dialog cancels the image show task.
 */
final class BiggerClickDismissListener implements DialogInterface.OnDismissListener {

    final ImageBiggerClick click;

    BiggerClickDismissListener(ImageBiggerClick _click) {
        this.click = _click;
    }

    @Override
    public void onDismiss(DialogInterface paramDialogInterface) {
        this.click.cancelImageShowTask();
    }
}

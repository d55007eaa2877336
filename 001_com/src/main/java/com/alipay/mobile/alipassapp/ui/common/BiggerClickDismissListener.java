package com.alipay.mobile.alipassapp.ui.common;

import android.content.DialogInterface;

import com.alipay.mobile.alipassapp.logging.BrightnessUtil;

/**
 * Closing the dialog cancels the image show task: the pending brightness fade steps are removed
 * and the brightness saved before the dialog opened is restored.
 */
final class BiggerClickDismissListener implements DialogInterface.OnDismissListener {

    final ImageBiggerClick click;

    BiggerClickDismissListener(ImageBiggerClick _click) {
        this.click = _click;
    }

    @Override
    public void onDismiss(DialogInterface paramDialogInterface) {
        ImageBiggerClick.brightnessHandler.removeMessages(100000);
        BrightnessUtil.setScreenBrightness(this.click.context, this.click.savedBrightness);
    }
}

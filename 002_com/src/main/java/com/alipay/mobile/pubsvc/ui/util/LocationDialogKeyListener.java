/*
 * Key listener for the location permission dialog that consumes every key, so the back key cannot
 * dismiss the dialog; a first back press that is not a repeat is only logged.
 */
package com.alipay.mobile.pubsvc.ui.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.alipay.mobile.common.utils.LogCatUtil;

final class LocationDialogKeyListener implements DialogInterface.OnKeyListener {
    LocationDialogKeyListener() {
    }

    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            LogCatUtil.debug("LocationPermissionDialog", "KeyEvent.KEYCODE_BACK");
        }

        return true;
    }
}

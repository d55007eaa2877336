package com.alipay.mobile.security.gesture.ui.helper;

import android.content.DialogInterface;

import com.alipay.mobile.security.gesture.ui.shutdown.GestureShutdownHelper;

/**
 * The "keep gesture" button of the convenient mode guide: the pattern was right, so the check
 * passes with the gesture kept as it is.
 */
public final class KeepGestureClickListener implements DialogInterface.OnClickListener {

    final GestureShutdownHelper helper;

    public KeepGestureClickListener(GestureShutdownHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.helper.activity.onGestureVerified();
    }

}

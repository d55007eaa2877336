package com.alipay.mobile.security.gesture.ui.helper;

import android.content.DialogInterface;

import com.alipay.mobile.security.gesture.ui.shutdown.CancelClickListener;
import com.alipay.mobile.security.gesture.ui.shutdown.GestureShutdownHelper;

/**
 * The "cancel gesture" button of the convenient mode guide: the same flow as the shutdown
 * package's CancelClickListener (its "cancelgesture" log, the security page, the gesture
 * cancelled and the alert handled).
 */
public final class CancelGestureClickListener implements DialogInterface.OnClickListener {

    final GestureShutdownHelper helper;

    public CancelGestureClickListener(GestureShutdownHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new CancelClickListener(this.helper).onClick(dialog, which);
    }

}

package com.alipay.mobile.security.gesture.ui.helper;

import android.content.DialogInterface;

import com.alipay.mobile.security.gesture.ui.shutdown.GestureShutdownHelper;
import com.alipay.mobile.security.gesture.ui.shutdown.OfflineClickListener;

/**
 * The "go and see" button of the gesture service shutdown tip: the same flow as the shutdown
 * package's OfflineClickListener (the security page opened, the gesture cancelled and the alert
 * handled).
 */
public final class ShutdownTipClickListener implements DialogInterface.OnClickListener {

    final GestureShutdownHelper helper;

    public ShutdownTipClickListener(GestureShutdownHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new OfflineClickListener(this.helper).onClick(dialog, which);
    }

}

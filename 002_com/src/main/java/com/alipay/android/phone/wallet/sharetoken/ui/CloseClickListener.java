/*
 * Handles the close icon of the send dialog. It looks up the share-token service through the
 * micro-application context and reports the close action to any registered activity callback. It
 * then drops that callback, finishes the dialog and records a click event with the activity's
 * tracking parameters.
 */
package com.alipay.android.phone.wallet.sharetoken.ui;

import android.view.View;

import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService.SendShareTokenActivityCallback;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService.ShareTokenAction;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.framework.LauncherApplicationAgent;

final class CloseClickListener implements View.OnClickListener {
    final SendShareTokenActivity activity;

    CloseClickListener(SendShareTokenActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View view) {
        ShareTokenService service = (ShareTokenService) (LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(
                        ShareTokenService.class.getName()));
        SendShareTokenActivityCallback cb = service.getSendShareTokenActivityCallback();
        if (cb != null) {
            cb.onAction(ShareTokenAction.ShareTokenButtonTypeClose.code);
        }
        // The callback is cleared after reporting, so one press notifies the registered caller at
        // most once, and a later dialog needs a new callback set on the service.
        service.setSendShareTokenActivityCallback(null);

        activity.finish();

        SpmTracker.click(this, "a69.b3220.c7338.d12777", "SocialChat",
                activity.trackParams);
    }
}

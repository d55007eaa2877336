/*
 * Handles the primary button that SendShareTokenActivity wires when both chat packages are
 * installed. It notifies the service's activity callback with the ShareTokenButtonTypeToQQ action
 * code and then clears that callback. It finishes the dialog and asks the activity to open the
 * qqChannelType target component. If that call returns false it shows a start-failed toast, and it
 * always logs a click with the activity's shared trackParams.
 */
package com.alipay.android.phone.wallet.sharetoken.ui;

import android.view.View;
import android.widget.Toast;

import com.alipay.android.phone.wallet.sharetoken.StringRes;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService.SendShareTokenActivityCallback;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService.ShareTokenAction;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.framework.LauncherApplicationAgent;

final class QqShareClickListener implements View.OnClickListener {
    final SendShareTokenActivity activity;

    QqShareClickListener(SendShareTokenActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View v) {
        ShareTokenService service = (ShareTokenService) (LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(
                        ShareTokenService.class.getName()));
        SendShareTokenActivityCallback cb = service.getSendShareTokenActivityCallback();
        if (cb != null) {
            cb.onAction(ShareTokenAction.ShareTokenButtonTypeToQQ.code);
        }
        service.setSendShareTokenActivityCallback(null);
        // The dialog finishes before the launch. launchTargetApp's first attempt starts the
        // component through the application context with a new-task flag, so it does not depend on
        // this activity still running.
        activity.finish();
        if (!activity.launchTargetApp("com.tencent.mobileqq",
                "com.tencent.mobileqq.activity.SplashActivity",
                activity.qqChannelType)) {
            Toast.makeText(activity,
                    activity.getString(StringRes.start_failed), Toast.LENGTH_SHORT)
                    .show();
        }

        SpmTracker.click(this, "a69.b3220.c7338.d12775",
                "SocialChat", this.activity.trackParams);
    }

}

/*
 * Error consumer for the remark-name streams. It dismisses the progress dialog, logs the throwable
 * under the pfap_ tag and passes it to RpcExceptionUncaughter.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.social.rxjava.functions.Consumer;
import com.alipay.mobile.social.rxjava.support.RpcExceptionUncaughter;

final class SetRemarkNameErrorConsumer implements Consumer {

    final SetRemarkNameActivity activity;

    SetRemarkNameErrorConsumer(SetRemarkNameActivity setRemarkNameActivity) {
        this.activity = setRemarkNameActivity;
    }

    public final void accept(Object obj) {
        // A value that is not a Throwable throws ClassCastException here, before the dialog is
        // dismissed.
        Throwable th = (Throwable) obj;
        this.activity.dismissProgressDialog();
        SocialLogger.error("pfap_", th);
        RpcExceptionUncaughter.uncaughtException(th);
    }
}

/*
 * Callback for the password authentication started by the confirm listener: on success it starts
 * the transfer-out RPC with the returned token, and on failure it does nothing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.asset.common.util.PhoneCashierAuthUtil;
import com.alipay.mobile.beehive.rpc.RpcRunner;

final class TransferOutAuthCallback implements PhoneCashierAuthUtil.AuthCallback {
    final FamilyFundTransferOutActivity activity;

    TransferOutAuthCallback(FamilyFundTransferOutActivity familyFundTransferOutActivity) {
        this.activity = familyFundTransferOutActivity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onFailure() {
    }

    public final void onSuccess(String authToken) {
        // The runnable keeps this callback so it can reach the activity and the token, and the
        // activity also serves as the ActivityResponsable for the subscriber.
        new RpcRunner(new TransferOutRunnable(this, authToken), new TransferOutSubscriber(this, this.activity)).start(new Object[0]);
    }
}

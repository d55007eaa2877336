package com.alipay.android.phone.wallet.buscode;

import com.alipay.android.phone.offlinepay.callback.OfflinepayIdentityVerifyCallback;
import com.alipay.android.phone.offlinepay.response.OfflinepayIdentityVerifyResponse;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Result of requestIdentityVerify. A passed check asks for a new code; a failed one clears the
 * last request, so the same card can be verified again.
 */
final class IdentityVerifyCallback implements OfflinepayIdentityVerifyCallback {

    final BusCodePresenter presenter;

    IdentityVerifyCallback(BusCodePresenter busCodePresenter) {
        this.presenter = busCodePresenter;
    }

    @Override // com.alipay.android.phone.offlinepay.callback.OfflinepayIdentityVerifyCallback
    public final void onVerifySuccess(OfflinepayIdentityVerifyResponse response) {
        LoggerFactory.getTraceLogger().info("BusCodePresenter", "Identity verify success");
        this.presenter.activity.postToHandler(new Runnable() {
            @Override
            public void run() {
                presenter.generateQrCode(true);
            }
        });
    }

    @Override // com.alipay.android.phone.offlinepay.callback.OfflinepayIdentityVerifyCallback
    public final void onVerifyFail(OfflinepayIdentityVerifyResponse response) {
        LoggerFactory.getTraceLogger().error("BusCodePresenter", "Identity verify fail, errorIndicator: " + (response == null ? null : response.getErrorIndicator()));
        this.presenter.lastVerifyCardNo = null;
        this.presenter.lastVerifyCardType = null;
    }
}

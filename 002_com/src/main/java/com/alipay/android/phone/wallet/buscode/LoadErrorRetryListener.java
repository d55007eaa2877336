package com.alipay.android.phone.wallet.buscode;

import android.view.View;

/**
 * Retry on the load-error card. errorType 1 is the degraded apply-card case, which opens the
 * degrade page again; errorType 0, a render or code failure, loads the card detail again.
 */
final class LoadErrorRetryListener implements View.OnClickListener {

    final int errorType;
    final BusCodePresenter presenter;

    LoadErrorRetryListener(BusCodePresenter busCodePresenter, int errorType) {
        this.presenter = busCodePresenter;
        this.errorType = errorType;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.errorType == 1) {
            this.presenter.openDegradePage("degradeApplyCardUrl");
            return;
        }
        this.presenter.loadCardDetail(BusCodePresenter.placeholderCallback, false, true);
    }
}

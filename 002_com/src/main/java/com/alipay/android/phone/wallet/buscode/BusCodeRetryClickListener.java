package com.alipay.android.phone.wallet.buscode;

import android.view.View;

/**
 * Hides the recommend card, then marks a refresh as pending.
 */
final class BusCodeRetryClickListener implements View.OnClickListener {

    final BusCodePresenter presenter;

    BusCodeRetryClickListener(BusCodePresenter busCodePresenter) {
        this.presenter = busCodePresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.presenter.activity.hideRecommendCard();
        BusCodePresenter.setRefreshPending(this.presenter, true);
    }
}

package com.alipay.android.phone.wallet.buscode;

import android.view.View;

/**
 * Hides the recommend card, then asks for a new code by hand for the card in use.
 */
final class BusCodeRetryClickListener implements View.OnClickListener {

    final BusCodePresenter presenter;

    BusCodeRetryClickListener(BusCodePresenter busCodePresenter) {
        this.presenter = busCodePresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.presenter.activity.hideRecommendCard();
        this.presenter.generateQrCode(true);
    }
}

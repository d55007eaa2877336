package com.alipay.android.phone.wallet.buscode;

import android.view.View;

/**
 * Delegates the refresh button click to the presenter.
 */
final class BusCodeRefreshClickListener implements View.OnClickListener {

    final BusCodePresenter presenter;

    BusCodeRefreshClickListener(BusCodePresenter busCodePresenter) {
        this.presenter = busCodePresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BusCodePresenter.handleRefreshClick(this.presenter);
    }
}

package com.alipay.android.phone.wallet.buscode;

import android.view.View;

/**
 * Clicks on the card list title and its error button open the city picker, as the list's
 * tip text asks.
 */
final class BusCodeRefreshClickListener implements View.OnClickListener {

    final BusCodePresenter presenter;

    BusCodeRefreshClickListener(BusCodePresenter busCodePresenter) {
        this.presenter = busCodePresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.presenter.openCitySelect();
    }
}

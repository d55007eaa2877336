package com.alipay.android.phone.wallet.buscode;

import android.view.View;
import android.view.View.OnClickListener;

final class PresenterClickListener implements OnClickListener {
    final BusCodePresenter presenter;

    PresenterClickListener(BusCodePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Loads the card detail again; the shared placeholder gate has no flags to wait for.
     */
    public final void onClick(View v) {
        this.presenter.loadCardDetail(BusCodePresenter.placeholderCallback, false, true);
    }
}

package com.alipay.android.phone.wallet.buscode;

import android.view.View;
import android.view.View.OnClickListener;

final class PresenterClickListener implements OnClickListener {
    final BusCodePresenter presenter;

    PresenterClickListener(BusCodePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Switches to the placeholder using the shared static placeholder callback.
     */
    public final void onClick(View v) {
        BusCodePresenter.switchToPlaceholder(this.presenter, BusCodePresenter.placeholderCallback);
    }
}

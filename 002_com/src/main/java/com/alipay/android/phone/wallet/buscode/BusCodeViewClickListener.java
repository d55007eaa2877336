package com.alipay.android.phone.wallet.buscode;

import android.view.View;

/**
 * Click on the code or on its "请点击二维码刷新" tip: the pending refresh tasks of the code on
 * screen are dropped and a new code is asked for by hand.
 */
final class BusCodeViewClickListener implements View.OnClickListener {

    final BusCodePresenter presenter;

    BusCodeViewClickListener(BusCodePresenter busCodePresenter) {
        this.presenter = busCodePresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.presenter.activity.removeFromHandler(this.presenter.loadTimeoutTask);
        this.presenter.activity.removeFromHandler(this.presenter.errorRetryTask);
        this.presenter.generateQrCode(true);
    }
}

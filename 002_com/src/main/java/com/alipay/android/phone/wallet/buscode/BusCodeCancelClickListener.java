/*
 * Click handler whose only effect is to ask the presenter's activity to show the change card
 * dialog; it keeps no state beyond the presenter reference.
 */
package com.alipay.android.phone.wallet.buscode;

import android.view.View;

final class BusCodeCancelClickListener implements View.OnClickListener {

    final BusCodePresenter presenter;

    BusCodeCancelClickListener(BusCodePresenter busCodePresenter) {
        this.presenter = busCodePresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.presenter.activity.showChangeCardDialog();
    }
}

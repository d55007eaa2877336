/*
 * On click, opens the available card list page by its fixed relative path, then asks the activity
 * to hide the change card dialog through its delayed hide call.
 */
package com.alipay.android.phone.wallet.buscode;

import android.view.View;

final class BusCodeCardListClickListener implements View.OnClickListener {

    final BusCodePresenter presenter;

    BusCodeCardListClickListener(BusCodePresenter busCodePresenter) {
        this.presenter = busCodePresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.presenter.openUrl("/www/avl_card_list.html", false);
        this.presenter.activity.hideChangeCardDialogDelayed();
    }
}

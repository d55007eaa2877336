/*
 * Click handler that asks the presenter to add the VirtualCardInfo captured at construction to the
 * card bag.
 */
package com.alipay.android.phone.wallet.buscode;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.wallet.buscode.dao.VirtualCardInfo;

final class VirtualCardClickListener implements OnClickListener {
    final VirtualCardInfo info;
    final BusCodePresenter presenter;

    VirtualCardClickListener(BusCodePresenter presenter, VirtualCardInfo info) {
        this.presenter = presenter;
        this.info = info;
    }

    public final void onClick(View v) {
        this.presenter.addToCardBag(this.info);
    }
}

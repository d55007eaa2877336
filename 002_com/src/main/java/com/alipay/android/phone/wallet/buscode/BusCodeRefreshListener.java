/*
 * Trigger listener whose only job is to query the card lists again when fired; it stores nothing
 * but the presenter.
 */
package com.alipay.android.phone.wallet.buscode;

import com.alipay.android.phone.wallet.buscode.helper.TriggerListener;

final class BusCodeRefreshListener implements TriggerListener {

    final BusCodePresenter presenter;

    BusCodeRefreshListener(BusCodePresenter busCodePresenter) {
        this.presenter = busCodePresenter;
    }

    @Override // com.alipay.android.phone.wallet.buscode.helper.TriggerListener
    public final void onTriggered() {
        this.presenter.queryCardLists();
    }
}

/*
 * Trigger listener that passes both card lists held in the shared FlagGate to processCityCards:
 * primary, filled by the opened list callback, and secondary, filled by the available list
 * callback.
 */
package com.alipay.android.phone.wallet.buscode;

import com.alipay.android.phone.wallet.buscode.helper.FlagGate;
import com.alipay.android.phone.wallet.buscode.helper.TriggerListener;

import java.util.List;

final class BusCodeCardListRefresher implements TriggerListener {

    final FlagGate flagGate;
    final BusCodePresenter presenter;

    BusCodeCardListRefresher(BusCodePresenter busCodePresenter, FlagGate flagGate) {
        this.presenter = busCodePresenter;
        this.flagGate = flagGate;
    }

    @Override // com.alipay.android.phone.wallet.buscode.helper.TriggerListener
    public final void onTriggered() {
        // Either slot is left unset when its query failed, so processCityCards can receive a list
        // that was never filled.
        this.presenter.processCityCards((List) this.flagGate.primary, (List) this.flagGate.secondary);
    }
}

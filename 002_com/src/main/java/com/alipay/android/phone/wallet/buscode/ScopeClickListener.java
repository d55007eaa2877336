/*
 * Click handler that opens, through the presenter, the degrade page registered under the key
 * "degradeScopeUrl".
 */
package com.alipay.android.phone.wallet.buscode;

import android.view.View;
import android.view.View.OnClickListener;

final class ScopeClickListener implements OnClickListener {
    final BusCodePresenter presenter;

    ScopeClickListener(BusCodePresenter presenter) {
        this.presenter = presenter;
    }

    public final void onClick(View v) {
        this.presenter.openDegradePage("degradeScopeUrl");
    }
}

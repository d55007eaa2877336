/*
 * Click handler that opens, through the presenter, the degrade page registered under the key
 * "degradeRecordUrl".
 */
package com.alipay.android.phone.wallet.buscode;

import android.view.View;
import android.view.View.OnClickListener;

final class RecordClickListener implements OnClickListener {
    final BusCodePresenter presenter;

    RecordClickListener(BusCodePresenter presenter) {
        this.presenter = presenter;
    }

    public final void onClick(View v) {
        this.presenter.openDegradePage("degradeRecordUrl");
    }
}

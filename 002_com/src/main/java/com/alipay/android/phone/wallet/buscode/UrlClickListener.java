/*
 * Click handler that opens a fixed url through the activity's presenter, with false as openUrl's
 * second argument; the presenter is read at click time.
 */
package com.alipay.android.phone.wallet.buscode;

import android.view.View;
import android.view.View.OnClickListener;

final class UrlClickListener implements OnClickListener {
    final String url;
    final BusCodeActivity activity;

    UrlClickListener(BusCodeActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public final void onClick(View v) {
        this.activity.presenter.openUrl(this.url, false);
    }
}

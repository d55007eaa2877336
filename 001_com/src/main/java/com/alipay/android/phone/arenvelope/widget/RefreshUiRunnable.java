package com.alipay.android.phone.arenvelope.widget;

import android.view.View;
import com.alipay.android.hackbyte.ClassVerifier;

final class RefreshUiRunnable implements Runnable {
    final QueryLocalInfoRunnable queryRunnable;

    RefreshUiRunnable(QueryLocalInfoRunnable queryLocalInfoRunnable) {
        this.queryRunnable = queryLocalInfoRunnable;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        this.queryRunnable.dialog.refreshUi();
        // The loading bar is hidden only after refreshUi has shown the local data.
        this.queryRunnable.dialog.loadingBar.setVisibility(View.GONE);
    }
}

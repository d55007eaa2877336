package com.alipay.android.phone.arenvelope.widget;

import android.view.View;
import com.alipay.android.hackbyte.ClassVerifier;

final class HideLoadingRunnable implements Runnable {
    final QueryRemoteInfoRunnable queryRunnable;

    HideLoadingRunnable(QueryRemoteInfoRunnable queryRemoteInfoRunnable) {
        this.queryRunnable = queryRemoteInfoRunnable;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // This is posted after every remote query, whether it succeeded or failed.
        this.queryRunnable.dialog.loadingBar.setVisibility(View.GONE);
    }
}

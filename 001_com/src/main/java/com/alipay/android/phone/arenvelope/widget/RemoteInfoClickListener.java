/*
 * Click handler reached through a ShowErrorRunnable. It shows that runnable's dialog loadingBar
 * and then calls queryRemoteInfo on the same dialog.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class RemoteInfoClickListener implements View.OnClickListener {
    final ShowErrorRunnable handler;

    RemoteInfoClickListener(ShowErrorRunnable handler) {
        this.handler = handler;
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View v) {
        // The bar is made visible before the query is started.
        this.handler.dialog.loadingBar.setVisibility(View.VISIBLE);
        this.handler.dialog.queryRemoteInfo();
    }
}

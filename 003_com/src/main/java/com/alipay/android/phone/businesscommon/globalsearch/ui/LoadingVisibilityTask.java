/*
 * Runnable that shows or hides the chat activity's loading footer. setLoadingVisible posts it with
 * runOnUiThread so the view is only touched on the UI thread, and GONE is used so a hidden footer
 * takes no space.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class LoadingVisibilityTask implements Runnable {
    final boolean visible;
    final MoreChatMessageActivity activity;

    LoadingVisibilityTask(MoreChatMessageActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        this.activity.loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

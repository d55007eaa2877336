/*
 * Retries loading after a network error: a click shows the empty-loading view and starts its
 * Lottie animation, hides the error view, then asks the reload listener, if any, to load again.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page.view;

import android.view.View;
import android.view.View.OnClickListener;

final class FullLoadingClickListener implements OnClickListener {
    final FullLoadingView loadingView;

    FullLoadingClickListener(FullLoadingView loadingView) {
        this.loadingView = loadingView;
    }

    public final void onClick(View v) {
        this.loadingView.emptyLoadingView.setVisibility(View.VISIBLE);
        this.loadingView.emptyLoadingView.getLottieLayout().playAnimation();
        this.loadingView.netErrorView.setVisibility(View.GONE);
        if (this.loadingView.reloadListener != null) {
            this.loadingView.reloadListener.onReload();
        }
    }
}

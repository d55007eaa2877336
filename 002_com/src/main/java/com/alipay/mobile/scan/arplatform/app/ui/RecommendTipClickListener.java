/*
 * Dismisses the recommend tip on tap: it hides the tip, clears showRecommendTip so a later
 * RecommendTipRunnable will not show it again, then forwards the click to the caller's listener,
 * if any.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class RecommendTipClickListener implements OnClickListener {
    final RecommendTipRunnable parent;

    RecommendTipClickListener(RecommendTipRunnable recommendTipRunnable) {
        this.parent = recommendTipRunnable;
    }

    public final void onClick(View view) {
        this.parent.tipView.recommendTip.setVisibility(View.GONE);
        this.parent.tipView.showRecommendTip = false;
        if (this.parent.listener != null) {
            this.parent.listener.onClick(view);
        }
    }
}

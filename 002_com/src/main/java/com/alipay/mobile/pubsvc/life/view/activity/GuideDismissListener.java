/*
 * Removes the frequently-list guide from the decor view it was added to when the guide reports
 * dismissal. Both the layout and the guide are captured when FrequentlyListShower builds the
 * guide.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;
import android.widget.FrameLayout;

import com.alipay.mobile.pubsvc.life.view.widget.FrequentlyGuideDialog;

final class GuideDismissListener implements View.OnClickListener {
    final FrameLayout decorView;
    final FrequentlyGuideDialog guideDialog;
    final FrequentlyListShower container;

    GuideDismissListener(FrequentlyListShower frequentlyListShower, FrameLayout frameLayout, FrequentlyGuideDialog frequentlyGuideDialog) {
        this.container = frequentlyListShower;
        this.decorView = frameLayout;
        this.guideDialog = frequentlyGuideDialog;
    }

    public final void onClick(View v) {
        decorView.removeView(guideDialog);
    }
}

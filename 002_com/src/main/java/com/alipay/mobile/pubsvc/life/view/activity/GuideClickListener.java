package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;

import com.alipay.mobile.pubsvc.life.view.widget.FrequentlyGuideDialog;

final class GuideClickListener implements View.OnClickListener {
    final FrequentlyGuideDialog guideDialog;
    final FrequentlyListShower container;

    GuideClickListener(FrequentlyListShower frequentlyListShower, FrequentlyGuideDialog frequentlyGuideDialog) {
        this.container = frequentlyListShower;
        this.guideDialog = frequentlyGuideDialog;
    }

    public final void onClick(View v) {
        FrequentlyGuideDialog frequentlyGuideDialog = guideDialog;
        // A tap is forwarded only when the continue button is VISIBLE, actually on screen and
        // no animation is running, so taps mid-animation are ignored.
        if (frequentlyGuideDialog.continueButton.getVisibility() == View.VISIBLE && frequentlyGuideDialog.continueButton.isShown() && !frequentlyGuideDialog.animating) {
            frequentlyGuideDialog.continueButton.callOnClick();
        }
    }
}

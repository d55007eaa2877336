/*
 * Animation listener for the guide dialog's first step. It raises the host's animating flag when
 * the animation starts. When the animation ends, it clears the flag and hides the new-feature tip,
 * left line, tip text and continue button.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.alipay.mobile.common.utils.LogCatUtil;

final class GuideStepOneAnimationListener implements AnimationListener {
    private static final String TAG = "PP_FrequentlyGuideDialog";

    final FrequentlyGuideDialog host;

    GuideStepOneAnimationListener(FrequentlyGuideDialog frequentlyGuideDialog) {
        host = frequentlyGuideDialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        host.animating = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        host.animating = false;
        // These are the same four views that step two hides before it starts.
        host.newFeatureTips.setVisibility(View.GONE);
        host.leftLine.setVisibility(View.GONE);
        host.tipsText.setVisibility(View.GONE);
        host.continueButton.setVisibility(View.GONE);

        LogCatUtil.debug(TAG, "onClick: step 1 animation end");
    }
}

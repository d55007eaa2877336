/*
 * Animates the max-selection tip banner up out of view by pulling the content's top margin further
 * negative on each frame. It writes directly into the shared LayoutParams, so only a relayout is
 * requested rather than new params being set. On the last frame it hides the banner and resets the
 * list's top margin to zero.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout.LayoutParams;

import com.alipay.mobile.socialcontactsdk.contact.select.page.view.SelectMaxTipBanner;

final class BannerCollapseListener implements AnimatorUpdateListener {
    final LayoutParams contentParams;
    final int targetHeight;
    final SelectMaxTipBanner tipBanner;
    final LayoutParams listParams;
    final ListView listView;
    final ContactRelationActivity activity;

    BannerCollapseListener(ContactRelationActivity activity, LayoutParams contentParams, int targetHeight, SelectMaxTipBanner tipBanner, LayoutParams listParams, ListView listView) {
        this.activity = activity;
        this.contentParams = contentParams;
        this.targetHeight = targetHeight;
        this.tipBanner = tipBanner;
        this.listParams = listParams;
        this.listView = listView;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        float fraction = animator.getAnimatedFraction();
        // The offset grows linearly with the fraction and is truncated toward zero, e.g.
        // targetHeight 120 at fraction 0.5 gives topMargin -60, and at 1.0 gives -120.
        this.contentParams.topMargin = (int)(fraction * (float)this.targetHeight) * -1;
        // Requesting layout while a layout pass is already running is skipped; the next frame will
        // request it again.
        if (!this.tipBanner.isInLayout()) {
            this.tipBanner.requestLayout();
        }

        // Only the final frame, with fraction exactly 1.0, commits the collapsed state.
        if (animator.getAnimatedFraction() == 1.0F) {
            this.tipBanner.setVisibility(View.GONE);
            this.listParams.topMargin = 0;
            this.listView.setLayoutParams(this.listParams);
        }

    }
}

/*
 * Positions an ad-corner label once a layout pass has given it a real width. It shifts the label
 * right by half that width, applies the params, unregisters itself so the work runs once, and only
 * then shows the label.
 */
package com.alipay.android.phone.home.homeheader;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class AdCornerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final RelativeLayout.LayoutParams layoutParams;
    final TextView textView;
    final HomeHeadView homeHeadView;

    AdCornerLayoutListener(HomeHeadView homeHeadView, RelativeLayout.LayoutParams layoutParams,
                           TextView textView) {
        this.homeHeadView = homeHeadView;
        this.layoutParams = layoutParams;
        this.textView = textView;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onGlobalLayout() {
        layoutParams.alignWithParent = true;
        // A negative right margin of half the width lets half the label hang past the parent's
        // edge; for example, a 40px-wide label gets rightMargin -20. The width is zero before
        // layout, so this must run inside the layout callback.
        layoutParams.rightMargin = -textView.getWidth() / 2;
        textView.setLayoutParams(layoutParams);
        // Removing the listener stops later layout passes from repeating the shift.
        homeHeadView.homeHeadView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Showing the label only now keeps it from appearing at its unshifted position.
        textView.setVisibility(View.VISIBLE);
    }
}

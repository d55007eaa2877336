/*
 * Centres a badge text on the corner of its parent once layout has given the text a size: negative
 * margins of half its height and width are applied, the listener unregisters, and only then is the
 * text shown.
 */
package com.alipay.android.phone.home.homeheader;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class BadgeTextPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HomeHeadView view;
    final TextView textView;
    final RelativeLayout.LayoutParams layoutParams;

    BadgeTextPositionListener(HomeHeadView view, RelativeLayout.LayoutParams params, TextView textView) {
        this.view = view;
        this.layoutParams = params;
        this.textView = textView;
    }

    @Override
    public final void onGlobalLayout() {
        // For a 20 px high, 40 px wide text, topMargin becomes -10 and rightMargin -20; integer
        // division truncates, so a 21 px height also gives -10.
        this.layoutParams.topMargin = -this.textView.getHeight() / 2;
        this.layoutParams.rightMargin = -this.textView.getWidth() / 2;
        this.textView.setLayoutParams(this.layoutParams);
        // Removal uses homeHeadView's observer, so this listener must be registered there; it then
        // fires only once.
        this.view.homeHeadView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // The text is shown only after the margins are applied.
        this.textView.setVisibility(View.VISIBLE);
    }
}

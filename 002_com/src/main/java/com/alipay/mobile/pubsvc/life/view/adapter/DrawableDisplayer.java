/*
 * Receives a loaded drawable and places it as a square icon to the left of a text, 5 dp from it.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.mobile.antui.utils.DensityUtil;

final class DrawableDisplayer implements APDisplayer {
    final int iconSize;
    final TextView textView;
    final FollowFeedsAdapter adapter;

    DrawableDisplayer(FollowFeedsAdapter followFeedsAdapter, int iconSize, TextView textView) {
        this.adapter = followFeedsAdapter;
        this.iconSize = iconSize;
        this.textView = textView;
    }

    @Override
    public final void display(View view, Drawable drawable, String str) {
        // setCompoundDrawables draws with the drawable's own bounds, so the size must be set here;
        // an iconSize of 40 gives a 40 by 40 box.
        drawable.setBounds(0, 0, this.iconSize, this.iconSize);
        this.textView.setCompoundDrawables(drawable, null, null, null);
        // 5 dp is turned into pixels for the adapter's screen density.
        this.textView.setCompoundDrawablePadding(DensityUtil.dip2px(this.adapter.context, 5.0f));
    }
}

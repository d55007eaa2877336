/*
 * Fills in and reveals the recommend tip on an ArScanView, carrying the views, text, icon URL and
 * click listener it needs so it can be posted and run later. When run, it checks that the tip is
 * still wanted, hides the title, shows the text and icon, animates the tip in and installs a
 * RecommendTipClickListener that dismisses it.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.view.View.OnClickListener;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.arenvelope.widget.ImageTools;
import com.alipay.mobile.scan.arplatform.R;

final class RecommendTipRunnable implements Runnable {
    final TextView titleView;
    final TextView contentView;
    final String text;
    final String imageUrl;
    final ImageView iconView;
    final LinearLayout layout;
    final OnClickListener listener;
    final ArScanView tipView;

    RecommendTipRunnable(ArScanView arScanView, TextView textView, TextView textView2, String str, String str2, ImageView imageView, LinearLayout linearLayout, OnClickListener onClickListener) {
        this.tipView = arScanView;
        this.titleView = textView;
        this.contentView = textView2;
        this.text = str;
        this.imageUrl = str2;
        this.iconView = imageView;
        this.layout = linearLayout;
        this.listener = onClickListener;
    }

    public final void run() {
        // Checked at run time, since showRecommendTip may have been cleared after this runnable
        // was posted.
        if (this.tipView.showRecommendTip && this.tipView.recommendTip != null && this.tipView.context != null) {
            this.titleView.setVisibility(View.GONE);
            this.contentView.setText(this.text);
            // The bundled recommend_tips_icon drawable is passed as the default image for the
            // load.
            ImageTools.loadImage(this.imageUrl, this.iconView, this.tipView.getResources().getDrawable(R.drawable.recommend_tips_icon));
            this.layout.setVisibility(View.VISIBLE);
            this.tipView.recommendTip.startAnimation(AnimationUtils.loadAnimation(this.tipView.context, R.anim.flower_tip_anim));
            this.tipView.recommendTip.setOnClickListener(new RecommendTipClickListener(this));
        }
    }
}

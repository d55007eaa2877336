/*
 * A Runnable that sets the unsigned subtitle text. When showRedDot is true, it also makes the
 * red-dot view visible with the fixed red-dot drawable.
 */
package com.alipay.mobile.payee.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.payee.R;
import com.alipay.mobile.payee.model.BizInfoUnsigned;

final class UnsignedTextUpdater implements Runnable {

    final BizController controller;
    final TextView subtitleView;
    final BizInfoUnsigned unsigned;
    final boolean showRedDot;
    final ImageView redDotView;

    UnsignedTextUpdater(BizController controller, TextView subtitleView, BizInfoUnsigned unsigned, boolean showRedDot,
            ImageView redDotView) {
        this.controller = controller;
        this.subtitleView = subtitleView;
        this.unsigned = unsigned;
        this.showRedDot = showRedDot;
        this.redDotView = redDotView;
    }

    public void run() {
        subtitleView.setText(unsigned.subtitle);
        // This path sets a fixed drawable on the dot and leaves the dot's layout margins as they
        // are.
        if (showRedDot) {
            redDotView.setVisibility(View.VISIBLE);
            redDotView.setImageResource(R.drawable.payee_red_dot);
        }
    }
}

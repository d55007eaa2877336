/*
 * Runnable posted by PublishedTipsHelper.showTips that fills in the bubble's text, places it
 * horizontally over the anchor and then shows it, reading the helper's package-private views.
 */
package com.alipay.mobile.socialtimelinesdk.data;

import android.view.View;
import android.widget.RelativeLayout;

final class TipsShowTask implements Runnable {
    final String text;
    final View anchorView;
    final PublishedTipsHelper helper;

    TipsShowTask(PublishedTipsHelper helper, String text, View anchorView) {
        this.helper = helper;
        this.text = text;
        this.anchorView = anchorView;
    }

    @Override
    public final void run() {
        // Text is set first because getViewTipsPos measures tipsLayout, and its width depends on
        // this text.
        helper.tipsText.setText(text);
        // 调整提示的位置
        int tipsPos = helper.getViewTipsPos(anchorView);
        // Assumes tipsLayout sits in a RelativeLayout; other parents' params would throw
        // ClassCastException.
        RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) helper.tipsLayout.getLayoutParams();
        // Only the left margin changes; the other three margins keep their values.
        imageParams.setMargins(tipsPos, imageParams.topMargin, imageParams.rightMargin,
                imageParams.bottomMargin);

        // Made visible last, so the bubble appears already placed and with its new text.
        helper.tipsLayout.setVisibility(View.VISIBLE);
    }
}

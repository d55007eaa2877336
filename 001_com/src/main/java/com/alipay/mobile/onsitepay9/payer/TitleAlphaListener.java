/*
 * Fades in the title bar background as the page scrolls, keeping a fixed RGB color and raising its
 * alpha with the scroll distance.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.ViewTreeObserver.OnScrollChangedListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class TitleAlphaListener implements OnScrollChangedListener { 
    final PaySuccessActivity activity;
    final int color;
    
    TitleAlphaListener(PaySuccessActivity activity, int color) {
        this.activity = activity;
        this.color = color;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final void onScrollChanged() {
        //Change the alpha value to the color when merchant name not visible
        final float alpha = activity.scrollView.getScrollY() * 1.0f / (activity.merchantNameText.getBottom() - (int)activity.merchantNameText.getTextSize());
        // For example, a scrollY of 60 with a name bottom of 200 and a text size of 40 gives
        // 60/160 = 0.375 and an alpha of 95. Once scrollY reaches 160, the value is capped at 1,
        // so the alpha stays at 255.
        int alphaInt = (int) (255 * Math.min(alpha, 1));
        // The alpha goes into the top byte and replaces any alpha already in color, since only the
        // low 24 RGB bits of color are kept.
        int alphaColor = (alphaInt << 24) | (color & 0x00FFFFFF);
        activity.payTitleBar.setBackgroundColor(alphaColor);
    }
}

/*
 * Runs through the preview view's post to apply a new gear. The title is rescaled from a base of
 * 17.3, and the three tracked message views get the precomputed content size.
 */
package com.alipay.android.phone.businesscommon.fontsize;

import com.alipay.mobile.common.utils.DensityUtil;

final class TextSizeUpdater implements Runnable {
    final GearChangedListener listener;
    final float textSize;
    final int gear;

    TextSizeUpdater(GearChangedListener listener, int gear, float textSize) {
        this.listener = listener;
        this.gear = gear;
        this.textSize = textSize;
    }

    @Override
    public final void run() {
        listener.adapter.titleView.setTextSize(DensityUtil.getTextSize(17.3f, gear));
        listener.adapter.firstTextView.setTextSize(textSize);
        listener.adapter.secondTextView.setTextSize(textSize);
        listener.adapter.thirdTextView.setTextSize(textSize);
    }
}

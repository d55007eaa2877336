/*
 * Forwards each global layout pass of the view tree to the wrapper's onCoverLayoutMeasured, so
 * cover sizes are read after layout has happened.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.view.ViewTreeObserver;

final class CardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CardCoverWrapper wrapper;

    CardLayoutListener(CardCoverWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public void onGlobalLayout() {
        wrapper.onCoverLayoutMeasured();
    }
}

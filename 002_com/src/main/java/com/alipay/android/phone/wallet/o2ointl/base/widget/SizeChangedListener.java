package com.alipay.android.phone.wallet.o2ointl.base.widget;

import android.view.View;

/**
 * The resized view itself is passed in, so one listener can serve several views.
 */
public interface SizeChangedListener {
    /**
     * call when view size changed
     * @param view the view that has resized layout
     * @param x X coordinate
     * @param y Y coordinate
     * @param w width
     * @param h height
     */
    void onSizeChanged(View view, int x, int y, int w, int h );
}

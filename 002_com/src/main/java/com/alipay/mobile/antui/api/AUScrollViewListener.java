package com.alipay.mobile.antui.api;

import android.widget.ScrollView;

/**
 * Hears the scrolling of an AUScrollView: its new and old scroll offsets.
 */
public interface AUScrollViewListener {
    void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY);
}

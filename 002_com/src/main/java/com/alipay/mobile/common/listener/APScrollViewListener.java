package com.alipay.mobile.common.listener;

import android.widget.ScrollView;

/**
 * Told by an APScrollView each time its content scrolls, with the new and the old scroll offsets.
 */
public interface APScrollViewListener {
    void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY);
}
